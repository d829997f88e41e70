/*
 * Holds one static method whose empty body ignores the commit passed in.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.camera;

import com.ixvatia.mhpz.ui.dialog.CameraPermission;

public final class CameraCommits {
    public static void handleCameraCommit(CameraPermission.CameraCommit commit) {}
}
