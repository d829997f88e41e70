package com.ixvatia.mhpz.utils.webUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * What the app's web pages and web ads may ask of the app.
 */
public class WebJsEvent {

    /** Opens url in the phone's browser (outside the app). */
    public static void openOutWeb(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no browser on this phone
        }
    }
}
