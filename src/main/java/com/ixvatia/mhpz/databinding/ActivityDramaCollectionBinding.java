/*
 * Exposes the drama collection layout's list, rv_data, which the Impl sets once through the
 * constructor.
 */
package com.ixvatia.mhpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout activity_drama_collection: its views with ids.
 */
public abstract class ActivityDramaCollectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvData;

    /**
     * The Impl passes 0 observed fields.
     */
    protected ActivityDramaCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
    }
}
