/*
 * Exposes the drama detail layout's fragment_container frame, which the Impl sets once through the
 * constructor.
 */
package com.ixvatia.mhpz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_drama_detail: its views with ids.
 */
public abstract class ActivityDramaDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The Impl passes 0 for the observed-field count.
     */
    protected ActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
