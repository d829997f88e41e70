package com.bytedance.sdk.commonsdk.biz.proguard.playernotification;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** Default description lookup for notification adapters. */
public final class NotificationDescriptions {

  /**
   * Returns {@code null}: no description is provided.
   */
  @Nullable
  public static CharSequence getNotificationDescription(
      PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
    // Both arguments are ignored, even if null. Callers must handle a null description.
    return null;
  }
}
