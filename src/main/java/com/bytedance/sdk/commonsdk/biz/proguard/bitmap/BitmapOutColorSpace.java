/*
 * Stores a caller-given color space in a bitmap decode options object, without any check.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/** Sets {@link BitmapFactory.Options#outColorSpace}. */
public final class BitmapOutColorSpace {

  public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
    // A null options argument throws NullPointerException here.
    options.outColorSpace = outColorSpace;
  }
}
