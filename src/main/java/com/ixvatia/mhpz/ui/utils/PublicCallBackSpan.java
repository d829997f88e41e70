package com.ixvatia.mhpz.ui.utils;

/**
 * Default addresses of the user agreement and the privacy policy, used until the server has sent
 * its own (preferences "app_user" / "app_privacy"). Placeholders: no real pages exist.
 */
public class PublicCallBackSpan {

    public static String USER = "https://www.example.com/user-agreement";
    public static String PRIVACY = "https://www.example.com/privacy-policy";
}
