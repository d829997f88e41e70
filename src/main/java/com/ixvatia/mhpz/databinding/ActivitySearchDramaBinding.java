/*
 * Declares the search screen's four views with ids and the click listener. The constructor fills
 * the views once. The subclass stores the listener and applies it to the cancel button on each
 * rebind.
 */
package com.ixvatia.mhpz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout activity_search_drama: its views with ids, and the click listener variable its cancel button calls.
 */
public abstract class ActivitySearchDramaBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tvCancel;

    /**
     * Null until setOnClickListener runs. Whatever this field holds at rebind time is handed to
     * the cancel view as is.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected ActivitySearchDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvData, LinearLayout topView, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvData = rvData;
        this.topView = topView;
        this.tvCancel = tvCancel;
    }

    /**
     * An implementation must store the listener here so that getOnClickListener reads it back, and
     * it must schedule a rebind so the view picks it up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
