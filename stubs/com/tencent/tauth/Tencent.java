// Stand-in for the QQ Open SDK's entry point: QQ sign-in/share is a sign-in service whose SDK no
// public registry serves. createInstance hands out a plain instance that does nothing.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }
}
