/*
 * Limits what the user types or pastes to MAX_LENGTH characters and shows a toast whenever input
 * is cut.
 */
package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvatia.mhpz.ui.utils.MyToast;

/**
 * An input that keeps at most {@link #MAX_LENGTH} characters and says so when more is typed.
 */
public class EditTextMaxLength extends AppCompatEditText {

    public static final int MAX_LENGTH = 200;

    public EditTextMaxLength(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when all of the input fits, and otherwise the part
                // that fits. If 198 characters are present and 5 are pasted, it keeps 2 and the
                // toast shows.
                CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
                if (kept != null) {
                    MyToast.Toast(getContext(), "最多输入" + MAX_LENGTH + "字");
                }
                return kept;
            }
        }});
    }
}
