// Stand-in for UMeng Share's platform names: UMeng Share is a sign-in/share service, so it is a
// plain stand-in that reports "not available".
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
