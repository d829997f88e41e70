/*
 * Binds ClassifyFragment's three annotated view fields by looking up their ids in the given root
 * view, and clears them again on unbind. A view that is absent or of another type fails during
 * construction through the required-view lookup.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // The quoted field name is what the lookup reports if the view is absent.
        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_base_list_layout, "field 'layout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_base_list_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
        target.noResultText = Utils.findRequiredViewAsType(source, R.id.fragment_base_list_no_result_text, "field 'noResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second unbind throws, since target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.recyclerView = null;
        target.noResultText = null;
    }
}
