package com.ixvatia.mhpz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ixvatia.mhpz.R;

/**
 * One app-wide waiting spinner: a new showDialog replaces the one shown.
 */
public class WaitDialogUtils {

    private static Dialog dialog;

    /**
     * type 1 keeps the spinner up until dismissDialog (no cancel by back or outside touch).
     */
    public static void showDialog(Activity activity, int type) {
        dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_base_loading);
        dialog.setCancelable(type != 1);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window went with its activity
            }
            dialog = null;
        }
    }
}
