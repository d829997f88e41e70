/*
 * Stores a caller-given bitmap config in a decode options object, unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Sets {@link BitmapFactory.Options#outConfig}. */
public final class BitmapOutConfig {

  public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config outConfig) {
    // A null options argument throws NullPointerException here.
    options.outConfig = outConfig;
  }
}
