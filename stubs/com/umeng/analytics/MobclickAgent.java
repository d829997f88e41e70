// Stand-in for UMeng analytics' session calls (part of com.umeng.umsdk:common:9.8.9, which a Java
// 17 JVM rejects with a VerifyError: its classes carry no stack map frames). It tracks which
// context is in the foreground; no analytics are sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }
}
