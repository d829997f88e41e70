package com.bytedance.sdk.commonsdk.biz.proguard.touch;

import android.view.MotionEvent;

public final class TouchEventHandler {

  // The event is never consumed here. The listener is an ExoPlayer TouchTracker.Listener, a type
  // that ExoPlayer does not make public, hence Object.
  public static boolean handleTouch(final Object listener, final MotionEvent event) {
    // Both arguments are ignored, so a null listener or event cannot throw.
    return false;
  }
}
