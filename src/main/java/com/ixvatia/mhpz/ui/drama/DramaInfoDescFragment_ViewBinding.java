/*
 * Binds DramaInfoDescFragment's list container, list and no-result panel by looking each one up by
 * id in source, and sets all three fields back to null in unbind. A missing view or one of the
 * wrong type makes the constructor throw.
 */
package com.ixvatia.mhpz.ui.drama;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class DramaInfoDescFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; a second call to unbind throws.
     */
    private DramaInfoDescFragment target;

    @UiThread
    public DramaInfoDescFragment_ViewBinding(DramaInfoDescFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised if the lookup fails.
        target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DramaInfoDescFragment target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the fragment.
        this.target = null;

        target.recyclerViewLayout = null;
        target.recyclerView = null;
        target.noResultLayout = null;
    }
}
