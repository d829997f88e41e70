/*
 * Connects seven views of the sign-center layout to SignCenterFragment's @BindView fields. It
 * attaches no listeners; the calendar's item click is set in SignCenterFragment.initView. Binding
 * must happen before initView, which uses these fields. unbind nulls them once and throws on a
 * second call.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.GridViewForScrollView;
import com.ixvatia.mhpz.ui.view.MyTextView;

public class SignCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private SignCenterFragment target;

    @UiThread
    public SignCenterFragment_ViewBinding(SignCenterFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view is not the given class, with the
        // quoted field name in the message.
        target.fragmentSignDayTitle = Utils.findRequiredViewAsType(source, R.id.fragment_sign_day_title, "field 'fragmentSignDayTitle'", MyTextView.class);
        target.fragmentSignRewardTv = Utils.findRequiredViewAsType(source, R.id.fragment_sign_reward_tv, "field 'fragmentSignRewardTv'", MyTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_extra_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fragmentSignGift = Utils.findRequiredViewAsType(source, R.id.fragment_sign_gift, "field 'fragmentSignGift'", MyTextView.class);
        target.fragmentSignLayou = Utils.findRequiredViewAsType(source, R.id.fragment_sign_layou, "field 'fragmentSignLayou'", LinearLayout.class);
        // The view at this id must be a GridViewForScrollView, since initView sets its adapter and
        // item-click listener.
        target.fragmentSignCaleanGridview = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_gridview, "field 'fragmentSignCaleanGridview'", GridViewForScrollView.class);
        target.fragmentSignCaleanLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_layout, "field 'fragmentSignCaleanLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCenterFragment target = this.target;
        if (target != null) {
            // target is cleared first, so a repeated call takes the throwing branch.
            this.target = null;
            target.fragmentSignDayTitle = null;
            target.fragmentSignRewardTv = null;
            target.recyclerView = null;
            target.fragmentSignGift = null;
            target.fragmentSignLayou = null;
            target.fragmentSignCaleanGridview = null;
            target.fragmentSignCaleanLayout = null;
            return;
        }
        // Reached only when unbind is called again after bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
