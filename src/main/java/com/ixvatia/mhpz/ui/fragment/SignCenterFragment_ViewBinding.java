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

/**
 * Binds seven views and attaches no listeners, so unbind only has to null the fields.
 */
public class SignCenterFragment_ViewBinding implements Unbinder {
    private SignCenterFragment target;

    @UiThread
    public SignCenterFragment_ViewBinding(SignCenterFragment target2, View source) {
        this.target = target2;
        // Each lookup throws if the id is missing or of another type, so a layout lacking any of
        // these views fails here rather than later in initView.
        target2.fragmentSignDayTitle = Utils.findRequiredViewAsType(source, R.id.fragment_sign_day_title, "field 'fragmentSignDayTitle'", MyTextView.class);
        target2.fragmentSignRewardTv = Utils.findRequiredViewAsType(source, R.id.fragment_sign_reward_tv, "field 'fragmentSignRewardTv'", MyTextView.class);
        target2.recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_extra_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target2.fragmentSignGift = Utils.findRequiredViewAsType(source, R.id.fragment_sign_gift, "field 'fragmentSignGift'", MyTextView.class);
        target2.fragmentSignLayou = Utils.findRequiredViewAsType(source, R.id.fragment_sign_layou, "field 'fragmentSignLayou'", LinearLayout.class);
        target2.fragmentSignCaleanGridview = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_gridview, "field 'fragmentSignCaleanGridview'", GridViewForScrollView.class);
        target2.fragmentSignCaleanLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_layout, "field 'fragmentSignCaleanLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCenterFragment target2 = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target2 != null) {
            this.target = null;
            // After this, fragment code that reaches these fields, such as onThemeChanged, sees
            // null.
            target2.fragmentSignDayTitle = null;
            target2.fragmentSignRewardTv = null;
            target2.recyclerView = null;
            target2.fragmentSignGift = null;
            target2.fragmentSignLayou = null;
            target2.fragmentSignCaleanGridview = null;
            target2.fragmentSignCaleanLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
