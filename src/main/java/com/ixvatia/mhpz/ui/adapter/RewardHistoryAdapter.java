/*
 * Binds each reward record to a row of layout item_reward_history, putting its title, date and
 * award strings into the three text views that the view holder keeps.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.RewardHistoryBean;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;

import java.util.List;

/**
 * One row per reward record: what it was for, when, and the coins.
 */
public class RewardHistoryAdapter extends BaseRecAdapter<RewardHistoryBean.Item, RewardHistoryAdapter.ViewHolder> {

    public RewardHistoryAdapter(List<RewardHistoryBean.Item> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_reward_history));
    }

    /**
     * The title's color is set again on every bind, so a recycled row takes the current value from
     * ColorsUtil. The date and award texts keep the colors the layout gives them.
     */
    @Override
    public void onHolder(ViewHolder holder, RewardHistoryBean.Item item, int position) {
        holder.title.setText(item.title);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.date.setText(item.date);
        holder.award.setText(item.award);
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    public static class ViewHolder extends BaseRecViewHolder {
        TextView title, date, award;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_reward_history_title);
            date = view.findViewById(R.id.item_reward_history_date);
            award = view.findViewById(R.id.item_reward_history_award);
        }
    }
}
