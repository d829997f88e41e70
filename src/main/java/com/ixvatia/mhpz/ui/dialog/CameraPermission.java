package com.ixvatia.mhpz.ui.dialog;

/** Camera permission prompt; its only user names the commit type (CameraCommits). */
public class CameraPermission {

    /** What the prompt hands on once the user has answered. */
    public interface CameraCommit {
    }
}
