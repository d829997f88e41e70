/*
 * Two main-thread static methods that take a back-stack listener, a fragment and a flag and do
 * nothing with any of them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fragment;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** No-op callbacks for {@link FragmentManager.OnBackStackChangedListener}. */
public final class BackStackListeners {

  /**
   * Registers nothing, so the listener gets no back-stack change callbacks through this call.
   */
  @MainThread
  public static void addBackStackListener(
          FragmentManager.OnBackStackChangedListener listener, @NonNull Fragment fragment, boolean flag) {

  }

  /**
   * Has no effect, and it does not need a matching earlier add call.
   */
  @MainThread
  public static void removeBackStackListener(
          FragmentManager.OnBackStackChangedListener listener, @NonNull Fragment fragment, boolean flag) {
  }
}
