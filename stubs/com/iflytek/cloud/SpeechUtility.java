// Stand-in for iFlytek MSC's entry point: the speech SDK (a cloud speech service) is not served
// by any public registry. It keeps the app id it is given; no speech engine is behind it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
