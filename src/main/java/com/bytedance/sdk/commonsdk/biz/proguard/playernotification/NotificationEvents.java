package com.bytedance.sdk.commonsdk.biz.proguard.playernotification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** No-op callbacks for notification listeners. */
public final class NotificationEvents {

  /**
   * Does nothing on notification cancellation.
   */
  public static void notifyNotificationCancelled(
      PlayerNotificationManager.NotificationListener notificationListener,
      int notificationId,
      boolean dismissedByUser) {}

  /**
   * Does nothing on a posted notification.
   */
  public static void notifyNotificationPosted(
      PlayerNotificationManager.NotificationListener notificationListener,
      int notificationId,
      Notification notification,
      boolean ongoing) {}
}
