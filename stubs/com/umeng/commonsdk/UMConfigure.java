// Stand-in for UMeng common (com.umeng.umsdk:common:9.8.9). Maven Central serves it, but its
// classes (class version 51) carry no stack map frames, so a Java 17 JVM rejects them with a
// VerifyError as soon as UMConfigure loads (tried under Robolectric). Its calls do nothing; no
// analytics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
