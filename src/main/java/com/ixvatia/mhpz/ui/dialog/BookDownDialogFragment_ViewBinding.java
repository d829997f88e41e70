/*
 * Looks up the dialog's background layout, list layout and list in the given source view and
 * stores them in the fragment's fields, then routes clicks on the manager view to the fragment's
 * onBookDownDialog. The constructor must run first; unbind then clears all of this and may be
 * called only once.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class BookDownDialogFragment_ViewBinding implements Unbinder {
    private BookDownDialogFragment target;
    /**
     * Kept so that unbind can remove the click listener.
     */
    private View bookDownMangerView;

    @UiThread
    public BookDownDialogFragment_ViewBinding(final BookDownDialogFragment target, View source) {
        this.target = target;

        target.bookDownBgLayout = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_bg_layout, "field 'bookDownBgLayout'", LinearLayout.class);
        target.bookDownListLayout = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_list_layout, "field 'bookDownListLayout'", RelativeLayout.class);
        target.bookDownList = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_list, "field 'bookDownList'", ListView.class);
        View view;
        // Throws if the source view has no view with this id.
        view = Utils.findRequiredView(source, R.id.dialog_book_down_manger, "method 'onBookDownDialog'");
        bookDownMangerView = view;
        // The debouncing listener ignores rapid repeat clicks, so quick double taps call the
        // handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBookDownDialog(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDownDialogFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookDownBgLayout = null;
        target.bookDownListLayout = null;
        target.bookDownList = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        bookDownMangerView.setOnClickListener(null);
        bookDownMangerView = null;
    }
}
