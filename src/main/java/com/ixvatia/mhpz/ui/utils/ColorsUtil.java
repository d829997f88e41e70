/*
 * Each getter resolves one colour resource through ContextCompat against the given context, so the
 * value follows that context's current configuration, day or night. setTintColor applies one
 * colour to an image whatever its state.
 */
package com.ixvatia.mhpz.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.ixvatia.mhpz.R;

/**
 * The app's theme colours as colour ints; values-night holds the dark ones.
 */
public class ColorsUtil {

    public static int getAppBackGroundColor(Context context) {
        // Callers repaint with these values after a theme change, so the context passed must carry
        // the new configuration.
        return ContextCompat.getColor(context, R.color.base_app_bg);
    }

    public static int getAppBgWhiteOrBlackColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_card_bg);
    }

    public static int getFontWhiteOrBlackColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_font);
    }

    public static int getAppLineBgColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_line);
    }

    public static int getAppLineCorrectBgColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_correct_bg);
    }

    public static int getAppLineErrorBgColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_error_bg);
    }

    public static int getComfitBgColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_option_bg);
    }

    public static int getComfitTextBgColor(Context context) {
        return ContextCompat.getColor(context, R.color.base_option_text);
    }

    /**
     * ColorStateList.valueOf makes a single colour for every state, replacing any tint list the
     * image had.
     */
    public static void setTintColor(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }
}
