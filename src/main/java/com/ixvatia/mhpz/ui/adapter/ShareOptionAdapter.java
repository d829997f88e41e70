/*
 * Shows share options as icon-and-label cells and reports the tapped option's action string to one
 * listener. The host may set a fixed cell width and the listener at any time. The width is read
 * only while a row is bound, and the listener only when a cell is tapped.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.model.BannerBottomItem;

import java.util.List;

/**
 * The share targets in a row: icon and label, each as wide as {@link #setWidth(int)} says; a tap
 * hands the option's action to the listener.
 */
public class ShareOptionAdapter extends BaseRecAdapter<BannerBottomItem, ShareOptionAdapter.ViewHolder> {

    /**
     * Read when a cell is tapped, not when it is bound, so setting or replacing it later still
     * reaches rows already shown. While it is null, taps do nothing.
     */
    private OnShareOptionListener onShareOptionListener;
    /**
     * Zero, the default, leaves the width the layout gives. Set it before the rows are bound,
     * since only binding copies it into a cell.
     */
    private int width;

    public interface OnShareOptionListener {
        void onClick(String action);
    }

    public ShareOptionAdapter(List<BannerBottomItem> list, Activity activity) {
        super(list, activity);
    }

    public void setOnShareOptionListener(OnShareOptionListener onShareOptionListener) {
        this.onShareOptionListener = onShareOptionListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_share_option));
    }

    @Override
    public void onHolder(ViewHolder holder, BannerBottomItem data, int position) {
        // Only a positive width is written, into the cell's existing layout params. For example,
        // setWidth(270) makes every cell 270 pixels wide.
        if (width > 0) {
            holder.itemView.getLayoutParams().width = width;
        }
        holder.icon.setImageResource(data.icon);
        holder.title.setText(data.title);
        // The lambda captures this row's item, so a tap sends the action of the option bound to
        // this cell.
        holder.itemView.setOnClickListener(v -> {
            if (onShareOptionListener != null) {
                onShareOptionListener.onClick(data.action);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_share_option_icon);
            title = itemView.findViewById(R.id.item_share_option_title);
        }
    }
}
