package com.bytedance.sdk.commonsdk.biz.proguard.touch;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public final class TouchEventHandler {

  // The event is never consumed here.
  public static boolean handleTouch(final TouchTracker.Listener listener, final MotionEvent event) {
    // Both arguments are ignored, so a null listener or event cannot throw.
    return false;
  }
}
