package com.ixvatia.mhpz.eventbus;

/**
 * Carries the authorization code WeChat returns after a sign-in.
 */
public class WeChatLoginRefresh {
    public String code;

    public WeChatLoginRefresh(String code) {
        this.code = code;
    }
}
