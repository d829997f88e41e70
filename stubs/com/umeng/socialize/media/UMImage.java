// Stand-in for UMeng Share's image to share: UMeng Share is a sign-in/share service, so it is a
// plain stand-in: the image is never sent anywhere.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
