package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose click listener runs at most once within MIN_CLICK_INTERVAL, so a quick double
 * tap acts once.
 */
public class NoMultiClickTextView extends AppCompatTextView {

    private static final long MIN_CLICK_INTERVAL = 700;
    private long lastClickTime;

    public NoMultiClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
