package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid as tall as all its rows, so that it can sit inside a scrolling panel (the search
 * screen's hot words) and show every cell.
 */
public class AdaptionGridViewNoMargin extends GridViewForScrollView {

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
