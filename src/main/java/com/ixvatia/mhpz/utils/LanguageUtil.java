/*
 * Resolves string resources and switches the app's locale through AppCompat's per-app language
 * support.
 */
package com.ixvatia.mhpz.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public class LanguageUtil {

    /**
     * Resolves against the given context's resources, so the text follows that context's current
     * locale.
     */
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** Sets the app's language (a BCP 47 tag; "" follows the system). */
    public static void setLanguage(Context context, String languageTag) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
    }
}
