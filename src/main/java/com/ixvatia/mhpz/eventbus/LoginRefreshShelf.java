package com.ixvatia.mhpz.eventbus;

/**
 * Posted after a sign-in so the shelf reloads for the signed-in user.
 */
public class LoginRefreshShelf {
    public boolean isLogin;

    public LoginRefreshShelf(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
