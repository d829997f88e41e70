// Stand-in for UMeng Share's image to share: UMeng Share is a sign-in/share service, so it is a
// plain stand-in that reports "not available".
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
