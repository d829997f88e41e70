/*
 * Fills each sign-in calendar cell with its day number and a state badge whose text, text color
 * and rounded background all follow the day's sign_status. Every part is set on each call, so a
 * recycled cell keeps nothing from the day it showed before.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseListAdapter;
import com.ixvatia.mhpz.model.SignCalendarBean;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;

import java.util.List;

/**
 * The days of the sign-in calendar: signed (1), missed and repairable (2), or still open (0).
 */
public class SignCalendarAdapter extends BaseListAdapter<SignCalendarBean> {

    public SignCalendarAdapter(Activity activity, List<SignCalendarBean> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_sign_calendar;
    }

    @Override
    public View getOwnView(int position, SignCalendarBean bean, View view, ViewGroup parent) {
        TextView day = view.findViewById(R.id.item_sign_calendar_day);
        TextView state = view.findViewById(R.id.item_sign_calendar_state);
        day.setText(bean.day);
        day.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // gray_bg stays the badge color for status 0 and for any value that is neither 1 nor 2.
        // Those same cases show the award text.
        int color = R.color.gray_bg;
        if (bean.sign_status == 1) {
            state.setText(R.string.welfare_sign_signed);
            color = R.color.main_color;
        } else if (bean.sign_status == 2) {
            state.setText(R.string.welfare_sign_repair);
            color = R.color.gray_b0;
        } else {
            state.setText(bean.award);
        }
        // The text is black only for status 0. Every other status, including unknown values, gets
        // white; for example, status 2 shows white repair text on gray_b0.
        state.setTextColor(ContextCompat.getColor(activity, bean.sign_status == 0 ? R.color.black_1b : R.color.white));
        state.setBackground(MyShape.setMyShape(activity, 6, ContextCompat.getColor(activity, color)));
        return view;
    }
}
