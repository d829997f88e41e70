package com.ixvatia.mhpz.ui.read.readertextselect;

import android.graphics.Bitmap;

/**
 * Receives a share card captured as a bitmap, on the UI thread.
 */
public interface GetShareImage {
    void getShareImage(Bitmap bitmap);
}
