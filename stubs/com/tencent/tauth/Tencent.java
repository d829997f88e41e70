// Stand-in for the QQ Open SDK's entry point: QQ sign-in/share is a sign-in service whose SDK no
// public registry serves. It keeps the app id and file-provider authority it is created with.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private final String appId;
    private final String authorities;

    private Tencent(String appId, String authorities) {
        this.appId = appId;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, authorities);
    }
}
