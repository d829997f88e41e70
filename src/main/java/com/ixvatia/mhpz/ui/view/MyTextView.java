/*
 * Colours each run of digits in the text and, for style 4, also makes it bold.
 */
package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixvatia.mhpz.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text whose numbers stand out (days, coins): in the main colour, and bold with style 4.
 */
public class MyTextView extends AppCompatTextView {

    /**
     * One match per run of digits, so "Day 3, 20 coins" gives the two spans "3" and "20".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(Context context, String text, int style) {
        // A null text shows as empty.
        SpannableString span = new SpannableString(text == null ? "" : text);
        Matcher m = NUMBER.matcher(span);
        while (m.find()) {
            // Each run gets its own span objects, since one span object can cover only one range.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Any other style value only changes the colour.
            if (style == 4) {
                span.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
