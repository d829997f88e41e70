package com.ixvatia.mhpz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.constant.Constant;

/**
 * Sharing the app. IS_SHARE is set while a share page of the WeChat flow is open.
 */
public class MyShare {

    public static boolean IS_SHARE;

    private final Activity activity;

    public MyShare(Activity activity) {
        this.activity = activity;
    }

    public static boolean isEnableShare(Context context) {
        return Constant.isUseWeChat(context);
    }

    /**
     * Offers the app's name and download link to the system share sheet.
     */
    public void ShareAPP() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app_title)));
    }
}
