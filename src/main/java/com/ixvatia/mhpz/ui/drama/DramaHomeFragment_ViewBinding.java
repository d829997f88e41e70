/*
 * Binds DramaHomeFragment's three title views: the constructor finds each one in source by id and
 * assigns it to the fragment's field, and unbind sets those fields back to null. Each lookup fails
 * at once if the view is missing or has the wrong type, so a layout change shows up on creation
 * rather than later.
 */
package com.ixvatia.mhpz.ui.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.NoMultiClickTextView;

public class DramaHomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind throws IllegalStateException.
     */
    private DramaHomeFragment target;

    @UiThread
    public DramaHomeFragment_ViewBinding(DramaHomeFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view cannot be found or cast.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", NoMultiClickTextView.class);
        target.ll_left_title = Utils.findRequiredViewAsType(source, R.id.ll_left_title, "field 'll_left_title'", LinearLayout.class);
        target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DramaHomeFragment target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the fragment.
        this.target = null;

        target.tv_search = null;
        target.ll_left_title = null;
        target.cl_title = null;
    }
}
