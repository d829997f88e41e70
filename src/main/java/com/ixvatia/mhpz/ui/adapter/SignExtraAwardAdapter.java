/*
 * Binds each streak award to a title and an award badge. Status 1 swaps the award text for the
 * reached string and colors the badge main_color. Any other status shows the award text on
 * gray_b0.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.SignExtraAwardListBean;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;

import java.util.List;

/**
 * The extra awards of the sign-in centre (streak goals), side by side; a reached one is marked.
 */
public class SignExtraAwardAdapter extends BaseRecAdapter<SignExtraAwardListBean, SignExtraAwardAdapter.ViewHolder> {

    public SignExtraAwardAdapter(List<SignExtraAwardListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_sign_extra_award));
    }

    @Override
    public void onHolder(ViewHolder holder, SignExtraAwardListBean bean, int position) {
        holder.title.setText(bean.title);
        holder.award.setText(bean.status == 1 ? activity.getString(R.string.welfare_sign_reached) : bean.award);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The background is set on every bind in both cases, so a recycled badge never keeps the
        // color of the award it showed before.
        holder.award.setBackground(MyShape.setMyShape(activity, 10,
                ContextCompat.getColor(activity, bean.status == 1 ? R.color.main_color : R.color.gray_b0)));
    }

    /**
     * Finds both text views once per inflated row.
     */
    public static class ViewHolder extends BaseRecViewHolder {
        TextView title, award;

        ViewHolder(android.view.View view) {
            super(view);
            title = view.findViewById(R.id.item_sign_extra_title);
            award = view.findViewById(R.id.item_sign_extra_award);
        }
    }
}
