/*
 * Fills the fragment's annotated view fields by looking up each id in the inflated root view, and
 * clears them again on unbind. The constructor is marked for the UI thread and needs a layout that
 * holds all eight ids. A missing view, or one of the wrong class, stops binding with an error.
 * unbind works only once and nulls every field it set, so after it the fragment must not touch
 * those views.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class NewRankingFragment_ViewBinding implements Unbinder {
    private NewRankingFragment target;

    /**
     * Each required lookup throws if the id is absent or the view is not of the requested type.
     */
    @UiThread
    public NewRankingFragment_ViewBinding(NewRankingFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_layout, "field 'layout'", RelativeLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResult'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right, "field 'recyclerView'", SCRecyclerView.class);
        target.fragment_fenglei_left = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_left, "field 'fragment_fenglei_left'", ListView.class);
        // headLine is bound as a plain View with no cast, matching its field type.
        target.headLine = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'headLine'");
        target.fragment_fenglei_right_head = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head, "field 'fragment_fenglei_right_head'", RelativeLayout.class);
        target.fragment_fenglei_right_head_tips = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_tips, "field 'fragment_fenglei_right_head_tips'", TextView.class);
        target.fragment_fenglei_right_head_time = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_time, "field 'fragment_fenglei_right_head_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRankingFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;

        // After these are nulled, fragment code that uses the views, such as onThemeChanged, would
        // hit null fields.
        target.layout = null;
        target.noResult = null;
        target.recyclerView = null;
        target.fragment_fenglei_left = null;
        target.headLine = null;
        target.fragment_fenglei_right_head = null;
        target.fragment_fenglei_right_head_tips = null;
        target.fragment_fenglei_right_head_time = null;
    }
}
