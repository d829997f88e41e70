// Stand-in for Alibaba Cloud Push's entry point: the push SDK is a push service that no public
// registry serves. It hands out one CloudPushService stand-in, which reports "not available".
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService();
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        init(null);
        return service;
    }
}
