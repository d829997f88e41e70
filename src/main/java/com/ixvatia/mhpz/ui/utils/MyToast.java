package com.ixvatia.mhpz.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvatia.mhpz.R;

/**
 * Toasts (a null context shows nothing), the debug log and delayed actions on the main thread.
 */
public class MyToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface DelayedHandle {
        void handle();
    }

    public static void Log(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void Toast(Context context, String msg) {
        if (context != null) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void ToastSuccess(Context context, String msg) {
        Toast(context, msg);
    }

    public static void ToastError(Context context, String msg) {
        Toast(context, msg);
    }

    public static void ToastError(Context context, int resId) {
        if (context != null) {
            Toast(context, context.getString(resId));
        }
    }

    public static void setDelayedHandle(int delayMillis, DelayedHandle handle) {
        HANDLER.postDelayed(handle::handle, delayMillis);
    }

    /**
     * Shows that the request failed and closes the page a moment later, unless it is already closing.
     */
    public static void setDelayedFinash(Activity activity) {
        ToastError(activity, R.string.MyToast_request_fail);
        HANDLER.postDelayed(() -> {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }, 1000);
    }
}
