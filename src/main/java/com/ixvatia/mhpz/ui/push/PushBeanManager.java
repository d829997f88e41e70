package com.ixvatia.mhpz.ui.push;

import android.app.Activity;
import android.content.Intent;

import com.ixvatia.mhpz.model.PublicIntent;

/**
 * Keeps one pending jump target (from a push or a tapped start page) until the main screen opens
 * it.
 */
public class PushBeanManager {

    private static final PushBeanManager instance = new PushBeanManager();
    private PublicIntent pushManager;

    public static PushBeanManager getInstance() {
        return instance;
    }

    public PublicIntent getPushManager() {
        return pushManager;
    }

    public void setPushManager(String title, String content, String skipType) {
        pushManager = new PublicIntent();
        pushManager.title = title;
        pushManager.content = content;
        pushManager.skip_type = Integer.parseInt(skipType);
    }

    /**
     * Opens the pending target, if any, and forgets it.
     */
    public void openPushActivity(Activity activity) {
        if (pushManager != null) {
            Intent intent = PublicIntent.intentTo(activity, pushManager.skip_type, pushManager.content, pushManager.title);
            pushManager = null;
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }
}
