/*
 * Holds typed references to the six views with ids in the action-bar root layout: the back area,
 * the right icon and text, the background, the logo and the title. Every field is final and set
 * once by the constructor, which the Impl subclass calls with the views it found in the inflated
 * layout.
 */
package com.ixvatia.mhpz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_action_bar_root: its views with ids.
 */
public abstract class ActivityActionBarRootBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout actionBack;

    @NonNull
    public final ImageView ivRightAction;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final FrameLayout toolbarBackground;

    @NonNull
    public final ImageView toolbarLog;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The base class keeps the binding component, the root and the count of observed fields; the
     * Impl passes 0 for that count.
     */
    protected ActivityActionBarRootBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionBack, ImageView ivRightAction, TextView textRight, FrameLayout toolbarBackground, ImageView toolbarLog, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBack = actionBack;
        this.ivRightAction = ivRightAction;
        this.textRight = textRight;
        this.toolbarBackground = toolbarBackground;
        this.toolbarLog = toolbarLog;
        this.toolbarTitle = toolbarTitle;
    }
}
