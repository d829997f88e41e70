// Stand-in for iFlytek MSC's entry point: the speech SDK (a cloud speech service) is not served
// by any public registry. createUtility hands out a plain instance; no speech engine is behind it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
