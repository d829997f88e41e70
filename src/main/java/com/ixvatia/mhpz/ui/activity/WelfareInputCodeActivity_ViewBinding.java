/*
 * Butter Knife view binding for WelfareInputCodeActivity: the constructor looks up each view by id
 * from a root view, assigns it to the activity's fields and wires the code button's click to
 * onCodeClick. unbind reverses this by clearing those fields and the listener, and it may succeed
 * only once.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class WelfareInputCodeActivity_ViewBinding implements Unbinder {
    private WelfareInputCodeActivity target;
    /**
     * Kept so unbind can detach the click listener set in the constructor.
     */
    private View buttonView;

    @UiThread
    public WelfareInputCodeActivity_ViewBinding(WelfareInputCodeActivity targetActivity) {
        // Uses the window's decor view as the lookup root, so every id below must be in the
        // activity's content.
        this(targetActivity, targetActivity.getWindow().getDecorView());
    }

    @UiThread
    public WelfareInputCodeActivity_ViewBinding(final WelfareInputCodeActivity activity, View sourceView) {
        this.target = activity;
        activity.layout = Utils.findRequiredViewAsType(sourceView, R.id.activity_welfare_input_code_layout, "field 'layout'", LinearLayout.class);
        activity.backImg = Utils.findRequiredViewAsType(sourceView, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        activity.editText = Utils.findRequiredViewAsType(sourceView, R.id.welfare_input_code_edit, "field 'editText'", EditText.class);
        // The view is fetched once and reused for the field, the listener and buttonView; Butter
        // Knife's required lookup throws if the id is absent.
        View view = Utils.findRequiredView(sourceView, R.id.welfare_input_code_btn, "field 'button' and method 'onCodeClick'");
        activity.button = Utils.castView(view, R.id.welfare_input_code_btn, "field 'button'", TextView.class);
        this.buttonView = view;
        // Debouncing drops rapid repeat taps, so onCodeClick is not run twice for one double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onCodeClick(view);
            }
        });
        activity.activity_welfare_input_code_des = Utils.findRequiredViewAsType(sourceView, R.id.activity_welfare_input_code_des, "field 'activity_welfare_input_code_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareInputCodeActivity activity = this.target;
        if (activity != null) {
            // Clearing target first makes any later unbind call fall through to the exception.
            this.target = null;
            activity.layout = null;
            activity.backImg = null;
            activity.editText = null;
            activity.button = null;
            activity.activity_welfare_input_code_des = null;
            // Removing the listener drops the anonymous class's reference to the activity.
            this.buttonView.setOnClickListener(null);
            this.buttonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
