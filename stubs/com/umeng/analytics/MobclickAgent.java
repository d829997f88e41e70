// Stand-in for UMeng analytics' session calls (part of com.umeng.umsdk:common:9.8.9, which a Java
// 17 JVM rejects with a VerifyError: its classes carry no stack map frames). Its calls do nothing;
// no analytics are sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
