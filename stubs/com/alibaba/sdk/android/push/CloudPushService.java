// Stand-in for Alibaba Cloud Push's service: the push SDK is a push service that no public
// registry serves. Registration always fails with "not available", so no device id is ever
// issued.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    public static final String CODE_NOT_AVAILABLE = "not_available";

    public void register(Context context, CommonCallback callback) {
        if (callback != null) {
            callback.onFailed(CODE_NOT_AVAILABLE, "Alibaba Cloud Push is not available");
        }
    }

    public String getDeviceId() {
        return null;
    }
}
