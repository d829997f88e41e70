/*
 * Connects the views of an inflated reward-history layout to RewardHistoryFragment's fields and
 * sends taps on the retry/login text to the fragment's onClick. unbind reverses both steps. The
 * constructor must run on a source view that already holds every required id. unbind works once:
 * after it, target is null and a second call throws.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class RewardHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind treats null as the sign that bindings are already cleared.
     */
    private RewardHistoryFragment target;
    private View noResultTryView;

    @UiThread
    public RewardHistoryFragment_ViewBinding(final RewardHistoryFragment fragment, View source) {
        this.target = fragment;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name appears in its message; so the layout must contain all
        // of these ids.
        fragment.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
        fragment.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        fragment.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
        fragment.fragmentHistoryNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentHistoryNoResult'", TextView.class);
        // The view is found once and kept in noResultTryView so unbind can detach the same listener
        // it attached here.
        View fragment_option_noresult_try = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'fragmentHistoryGoLogin' and method 'onClick'");
        fragment.fragmentHistoryGoLogin = Utils.castView(fragment_option_noresult_try, R.id.fragment_option_noresult_try, "field 'fragmentHistoryGoLogin'", TextView.class);
        this.noResultTryView = fragment_option_noresult_try;
        // The debouncing listener filters rapid repeat taps before they reach fragment.onClick.
        fragment_option_noresult_try.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardHistoryFragment fragment = this.target;
        if (fragment != null) {
            // target is cleared before anything else, so a second unbind call takes the throwing
            // branch below.
            this.target = null;
            fragment.layout = null;
            fragment.publicRecycleview = null;
            fragment.fragmentReadhistoryPop = null;
            fragment.fragmentHistoryNoResult = null;
            fragment.fragmentHistoryGoLogin = null;
            // Detaching the listener drops the anonymous listener, which holds a reference to the
            // fragment.
            this.noResultTryView.setOnClickListener(null);
            this.noResultTryView = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
