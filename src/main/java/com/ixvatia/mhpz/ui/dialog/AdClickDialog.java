package com.ixvatia.mhpz.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvatia.mhpz.R;

/**
 * Opened from the tap zones on an ad's corners (TTAdShow.addAllView, VIP builds): tells the user
 * that members read without ads.
 */
public class AdClickDialog {

    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ad_click_dialog_tip)
                .setPositiveButton(R.string.ad_click_dialog_ok, null)
                .show();
    }
}
