/*
 * Reads DebugViewProvider.NONE when the class loads. Its factory returns null for every buffer
 * size.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.artwork;

import android.view.SurfaceView;

import com.google.android.exoplayer2.util.DebugViewProvider;

public final class DebugViews {
  static {
    // 触发 DebugViewProvider 的初始化
    DebugViewProvider provider = DebugViewProvider.NONE;
  }

  public static SurfaceView createDebugView(int bufferWidth, int bufferHeight) {
    return null;
  }
}
