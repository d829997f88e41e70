/*
 * Fills one row of a download-options list from a Downoption. For each row, getOwnView binds a new
 * ViewHolder to the given view. It then shows the spinner while isDowning is set, shows the tag
 * only when it is non-empty, and shows the downed label when isdown is set. The text views are
 * reached by list index in the order the holder's annotation declares them.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseListAdapter;
import com.ixvatia.mhpz.model.Downoption;
import com.ixvatia.mhpz.ui.utils.MyShape;

import java.util.List;

public class BookDownDialogAdapter extends BaseListAdapter<Downoption> {

    public BookDownDialogAdapter(Activity activity, List<Downoption> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_dialog_downadapter;
    }

    @Override
    public View getOwnView(int position, Downoption data, View view, ViewGroup parent) {
        // A fresh holder is bound on every call, so the views are looked up again each time the
        // row is filled.
        ViewHolder holder = new ViewHolder(view);

        if (data.isDowning) {
            holder.loadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.loadingIndicatorView.setVisibility(View.GONE);
        }
        holder.textViews.get(0).setText(data.label);
        // The tag's red rounded background is set even when the tag is then hidden.
        holder.textViews.get(1).setBackground(MyShape.setMyShape(activity, 5, ContextCompat.getColor(activity, R.color.red_f0)));
        if (!TextUtils.isEmpty(data.tag)) {
            holder.textViews.get(1).setVisibility(View.VISIBLE);
            holder.textViews.get(1).setText(data.tag);
        } else {
            holder.textViews.get(1).setVisibility(View.GONE);
        }
        // A downloaded option also has its label text greyed.
        if (data.isdown) {
            holder.textViews.get(2).setVisibility(View.VISIBLE);
            holder.textViews.get(0).setTextColor(ContextCompat.getColor(activity, R.color.gray_a9));
        } else {
            holder.textViews.get(2).setVisibility(View.GONE);
        }
        return view;
    }

    public class ViewHolder {
        /**
         * The order of these ids fixes the indexes used in getOwnView: label 0, tag 1, downed 2.
         */
        @BindViews({R.id.item_dialog_down_adapter_label
                , R.id.item_dialog_down_adapter_tag
                , R.id.item_dialog_down_adapter_downed})
        List<TextView> textViews;
        @BindView(R.id.item_dialog_down_adapter_RotationLoadingView)
        AVLoadingIndicatorView loadingIndicatorView;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
