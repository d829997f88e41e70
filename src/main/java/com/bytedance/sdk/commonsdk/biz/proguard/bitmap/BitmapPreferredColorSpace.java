/*
 * Puts a caller-given color space into the options' preferred color space field, which decoding
 * reads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/** Sets {@link BitmapFactory.Options#inPreferredColorSpace}. */
public final class BitmapPreferredColorSpace {

  public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    // Null options throws NullPointerException; a null color space is stored as given.
    options.inPreferredColorSpace = colorSpace;
  }
}
