// Stand-in for UMeng Share's platform keys: UMeng Share is a sign-in/share service, so it is a
// plain stand-in. Its calls do nothing.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
