package com.ixvatia.mhpz.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that folds when it is long: setAutoText(text, foldLines, maxLines, listener) shows all of
 * it when it takes at most maxLines lines, else its first foldLines lines ending in an ellipsis.
 * setAutoText(text, listener) always shows all of it. Once the lines are measured the listener
 * hears whether the text is folded (isOpen: an "open" control is needed) and whether it could fold.
 */
public class AutoTextView extends AppCompatTextView {

    public interface OnAutoTextListener {
        void onAutoText(boolean isOpen, boolean isCanOpen);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoText(String text, OnAutoTextListener listener) {
        setAutoText(text, Integer.MAX_VALUE, Integer.MAX_VALUE, listener);
    }

    public void setAutoText(String text, int foldLines, int maxLines, OnAutoTextListener listener) {
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        // The line count is known only once the view is laid out.
        post(() -> {
            Layout layout = getLayout();
            boolean fold = layout != null && layout.getLineCount() > maxLines;
            if (fold) {
                setMaxLines(foldLines);
                setEllipsize(TextUtils.TruncateAt.END);
            }
            if (listener != null) {
                listener.onAutoText(fold, fold);
            }
        });
    }
}
