package com.ixvatia.mhpz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_drama_loading (no views with ids).
 */
public abstract class ActivityDramaLoadingBinding extends ViewDataBinding {

    protected ActivityDramaLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
