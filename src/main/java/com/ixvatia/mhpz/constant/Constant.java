package com.ixvatia.mhpz.constant;

import android.app.Activity;
import android.content.Context;

import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What this build offers and the user's consent.
 */
public class Constant {

    /** Rewards come from the server's answer (paid build); off here. */
    public static boolean USE_PAY = false;

    /**
     * True once the privacy dialog was accepted: SplashActivityUtils then stores
     * IsShowAccessPermission = false.
     */
    public static boolean isAgreeUser(Context context) {
        return !ShareUitls.getBoolean(context, "IsShowAccessPermission", true);
    }

    /** A debug build; this is the release build (crash guard on, no SDK debug logs). */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isHasAd(Context context) {
        return true;
    }

    public static boolean isUseWeChat(Context context) {
        return true;
    }

    /** VIP (ad-free) offers; this build has none. */
    public static boolean USE_VIP() {
        return false;
    }

    /** The shelf-first tab order of the other product line; this build uses the store order. */
    public static boolean USE_QIMAO() {
        return false;
    }

    /** Product types the store shows: "1" novel, "2" comic, "3" audio, "4" drama. */
    public static List<String> getProductTypeList(Context context) {
        return new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
    }

    /** Height of the notch / status bar the top bars make room for. */
    public static int GETNotchHeight(Activity activity) {
        return StatusBarUtils.getStatusBarHeight(activity);
    }
}
