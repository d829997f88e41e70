package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

/** Helpers for {@link LifecycleRegistryOwner}. */
public final class LifecycleUtils {
  /** Returns the owner's {@link Lifecycle}. */
  public static @NonNull Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
    // A null owner throws NullPointerException. The non-null result holds only if the owner's
    // getLifecycle never returns null.
    return owner.getLifecycle();
  }
}
