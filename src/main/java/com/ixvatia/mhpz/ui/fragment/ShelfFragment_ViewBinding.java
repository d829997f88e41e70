/*
 * Binds ShelfFragment's recycler and delete bar. It routes taps on three views (select-all,
 * delete, cancel) to the single handler onViewClicked, which must tell them apart by the view
 * passed in. The same three ids are looked up again as TextViews to fill the textViews list.
 * unbind nulls the fields, detaches all three listeners and, like the other bindings, throws if
 * called twice.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class ShelfFragment_ViewBinding implements Unbinder {
    private ShelfFragment target;
    /**
     * These three references are kept only so unbind can remove the click listeners attached in
     * the constructor.
     */
    private View allChooseView;
    private View cancelView;
    private View deleteView;

    @UiThread
    public ShelfFragment_ViewBinding(final ShelfFragment shelfFragment, View source) {
        this.target = shelfFragment;
        shelfFragment.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'shelfRecyclerView'", SCRecyclerView.class);
        shelfFragment.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
        // The quoted description is used only in the exception message if this id is missing from
        // the layout.
        View fragment_novel_all_choose = Utils.findRequiredView(source, R.id.fragment_novel_all_choose, "method 'onViewClicked'");
        this.allChooseView = fragment_novel_all_choose;
        fragment_novel_all_choose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shelfFragment.onViewClicked(view);
            }
        });
        // Delete and cancel get listeners identical to select-all, so onViewClicked receives the
        // tapped view and must branch on its id.
        View shelf_Book_delete_del = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "method 'onViewClicked'");
        this.deleteView = shelf_Book_delete_del;
        shelf_Book_delete_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shelfFragment.onViewClicked(view);
            }
        });
        View fragment_novel_cancel = Utils.findRequiredView(source, R.id.fragment_novel_cancel, "method 'onViewClicked'");
        this.cancelView = fragment_novel_cancel;
        fragment_novel_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shelfFragment.onViewClicked(view);
            }
        });
        // These are the same three views as above, now required to be TextViews. The list order is
        // select-all (index 0), delete (1), cancel (2). Because each lookup is required and throws
        // rather than returning null, listFilteringNull keeps all three.
        shelfFragment.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_novel_all_choose, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_del, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragment_novel_cancel, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfFragment shelfFragment = this.target;
        if (shelfFragment != null) {
            this.target = null;
            shelfFragment.shelfRecyclerView = null;
            shelfFragment.shelfBookDeleteBtn = null;
            // The list is nulled with the other fields, so the fragment must not touch textViews
            // after unbind.
            shelfFragment.textViews = null;
            // Each listener is detached before its reference is dropped; dropping it first would
            // leave the listener, and through it the fragment, attached to the view.
            this.allChooseView.setOnClickListener(null);
            this.allChooseView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        // Thrown on a repeated unbind, because target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
