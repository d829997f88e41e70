/*
 * Holds the two frames of the base content layout: the action-bar slot and the content container.
 * The Impl sets them once through the constructor.
 */
package com.ixvatia.mhpz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_base_content_view: its views with ids.
 */
public abstract class ActivityBaseContentViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout actionBarLayout;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
     */
    protected ActivityBaseContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionBarLayout, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.contentContainer = contentContainer;
    }
}
