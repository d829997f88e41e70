package com.bytedance.sdk.commonsdk.biz.proguard.unbind;

import butterknife.Unbinder;

public final class UnbinderHolder {

  // Loads Unbinder together with this class.
  static {
    Unbinder unbinder = Unbinder.EMPTY;
  }

  /**
   * Does nothing, so any number of calls leaves state unchanged.
   */
  public static void reset() {
  }

}
