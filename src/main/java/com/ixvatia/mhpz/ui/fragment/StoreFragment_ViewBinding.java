/*
 * Fills StoreFragment's two view fields from the inflated layout and clears them again; a binding
 * serves one target, so a second unbind throws.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    @UiThread
    public StoreFragment_ViewBinding(StoreFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not of the stated type; the
        // text names the field in that message.
        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_store_layout, "field 'layout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated unbind finds null and
        // fails at the check above.
        this.target = null;

        target.layout = null;
        target.recyclerView = null;
    }
}
