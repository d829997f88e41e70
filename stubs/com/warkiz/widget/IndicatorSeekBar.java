// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no public registry serves: a platform
// SeekBar, so it drags, keeps its progress and reports it through setOnSeekBarChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
