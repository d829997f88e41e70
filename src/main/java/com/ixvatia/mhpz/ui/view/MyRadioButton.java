package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;

/**
 * One label of a filter row: it knows the request field its row sets and the row's number
 * (1-based). A checked label is drawn in the app's main colour, the others in the theme's font
 * colour.
 */
public class MyRadioButton extends RadioButton {

    private String field;
    private int raw;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setfield(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? ContextCompat.getColor(getContext(), R.color.main_color) : ColorsUtil.getFontWhiteOrBlackColor(getContext()));
    }
}
