/*
 * Draws the ranking tab labels in a list. Every label uses item_ranking_tab, and getOwnView
 * restyles the row each time it is drawn according to whether its position equals choosepossition,
 * so callers change the highlight by setting that field and refreshing the list.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseListAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;

import java.util.List;

/**
 * The rank tabs beside a ranking list; the chosen tab (choosepossition) stands out.
 */
public class NewRankingAdapter extends BaseListAdapter<String> {

    /**
     * Defaults to 0, so the first tab is highlighted until a caller sets another index and
     * refreshes the list.
     */
    public int choosepossition;

    public NewRankingAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_ranking_tab;
    }

    @Override
    public View getOwnView(int position, String label, View view, ViewGroup parent) {
        // The root of item_ranking_tab must be a TextView, or the cast fails.
        TextView tv = (TextView) view;
        boolean chosen = position == choosepossition;
        tv.setText(label);
        // Example: with choosepossition 2, the third tab is bold in main_color on the card
        // background, while the others use normal text in the font colour on the page background.
        tv.setTypeface(null, chosen ? Typeface.BOLD : Typeface.NORMAL);
        tv.setTextColor(chosen ? ContextCompat.getColor(activity, R.color.main_color) : ColorsUtil.getFontWhiteOrBlackColor(activity));
        tv.setBackgroundColor(chosen ? ColorsUtil.getAppBgWhiteOrBlackColor(activity) : ColorsUtil.getAppBackGroundColor(activity));
        return tv;
    }
}
