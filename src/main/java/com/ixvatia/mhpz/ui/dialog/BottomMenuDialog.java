/*
 * Builds the bottom menu in code on each call. It makes a vertical column of 50dp text rows, one
 * per entry of items followed by a cancel row, themed with the app's light or dark colours. The
 * column goes into a plain Dialog whose window is pinned to the bottom at full width.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;

/**
 * A menu at the bottom of the screen: one row per item and a cancel row. Tapping item i closes
 * the menu and calls OnItemClickListener(0, i, item).
 */
public class BottomMenuDialog {

    public void showBottomMenuDialog(Activity activity, String[] items, SCOnItemClickListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Runs items.length + 1 times: with items {"A","B"} rows 0 and 1 are the items and row 2
        // is cancel, and an empty array gives just the cancel row.
        for (int i = 0; i <= items.length; i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            row.setText(i < items.length ? items[i] : activity.getString(R.string.layout_cancel));
            row.setOnClickListener(v -> {
                dialog.dismiss();
                // The cancel row, whose position equals items.length, only dismisses; every row
                // closes the dialog before the listener runs.
                if (position < items.length) {
                    listener.OnItemClickListener(0, position, items[position]);
                }
            });
            layout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity, 50));
        }
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
