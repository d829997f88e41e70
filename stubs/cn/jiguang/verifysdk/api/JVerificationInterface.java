// Stand-in for JiGuang JVerification (one-click phone-number login): a sign-in service that no
// public registry serves. It is never available: init reports failure, isInitSuccess and
// checkVerifyEnable are false, and a login attempt reports failure, so the app opens its own
// login screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Result code of every call: the SDK is not available in this build. */
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_AVAILABLE = "JVerification not available";

    public static boolean isInitSuccess() {
        return false;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null);
        }
    }

    public static void dismissLoginAuthActivity() {
        // no auth page is ever shown
    }
}
