// Stand-in for the bytedance ad SDK (openadsdk), an ad service that is not rebuilt: this plain
// stand-in has no ads, so every load reports failure at once and the app takes its no-ad paths.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
