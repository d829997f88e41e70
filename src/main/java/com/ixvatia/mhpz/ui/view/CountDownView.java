package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left of a store block as HH:MM:SS, one tick a second, and tells its listener
 * when it reaches zero.
 */
public class CountDownView extends AppCompatTextView {

    public interface OnCountDownListener {
        void onEnd();
    }

    private OnCountDownListener countDownListener;
    private long endTime;
    /** Counts starts and cancels: a tick of an earlier countdown stops, also one posted before a recycled row was detached. */
    private int run;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * seconds: time left. A new start replaces the running one.
     */
    public void start(long seconds) {
        cancel();
        endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        tick(run);
    }

    public void cancel() {
        run++;
    }

    private void tick(int of) {
        if (of != run) {
            return;
        }
        long left = Math.max(0, (endTime - SystemClock.elapsedRealtime() + 999) / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        if (left > 0) {
            postDelayed(() -> tick(of), 1000);
        } else if (countDownListener != null) {
            countDownListener.onEnd();
        }
    }
}
