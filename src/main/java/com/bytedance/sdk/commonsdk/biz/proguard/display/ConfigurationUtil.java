package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.content.res.Configuration;

/** Utility methods for {@link Configuration Configurations}. */
public final class ConfigurationUtil {

  /** Sets the color mode in {@code configuration}. */
  public static void setColorMode(Configuration configuration, int colorMode) {
    // Stored as given with no check, so callers must pass a valid colorMode bit mask.
    configuration.colorMode = colorMode;
  }
}
