/*
 * Supplies plain strings to a list view. For each one it inflates item_hot_words and writes the
 * string into that layout's text view, using the font color for the current theme.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseListAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;

import java.util.List;

public class HotWordsAdapter extends BaseListAdapter<String> {
    Activity hostActivity;

    public HotWordsAdapter(Activity activity, List<String> items) {
        super(activity, items);
        this.hostActivity = activity;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_hot_words;
    }

    /**
     * Replaces the list the base adapter reads from. This method sends no change notification
     * itself.
     */
    public void setDataList(List<String> dataList) {
        this.list = dataList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getOwnView(int position, String item, View view, ViewGroup viewGroup) {
        TextView tv=view.findViewById(R.id.item_hot_word_content);
        // The text is read from list by position, not from the item argument.
        tv.setText(list.get(position));
        tv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(hostActivity));
        return view;
    }

}
