/*
 * Binds the shelf's works to cells showing cover, name and a check box, and passes taps and long
 * presses to the listener given at construction. The host drives edit mode through the two public
 * fields: it sets editMode and fills checked with list positions. Those changes show only after
 * the rows are bound again, because onHolder reads both fields only while binding.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The shelf's works as cells of cover and name. In edit mode each cell shows whether its
 * position is in {@link #checked}. Taps and long presses go to the listener as (0, position, work).
 */
public class ShelfAdapter extends BaseRecAdapter<BaseBookComic, ShelfAdapter.ViewHolder> {

    /**
     * When false, the check box is set to GONE and takes no space in the cell.
     */
    public boolean editMode;
    /**
     * Holds list positions, not works, so an entry marks whatever work sits at that index. After
     * items are added or removed, the positions must be shifted or cleared to stay right.
     */
    public final Set<Integer> checked = new HashSet<>();

    public ShelfAdapter(Activity activity, List<BaseBookComic> list, SCOnItemClickListener listener) {
        super(list, activity, listener);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_shelf, true));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic item, int position) {
        MyGlide.GlideImageNoSize(activity, item.cover, holder.cover);
        holder.name.setText(item.name);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(position));
        // Both listeners pass 0 as the first argument, then the bound position and the work. The
        // long-press handler returns true, so the long press is consumed and no tap follows it.
        holder.itemView.setOnClickListener(v -> BasescOnItemClickListener.OnItemClickListener(0, position, item));
        holder.itemView.setOnLongClickListener(v -> {
            BasescOnItemClickListener.OnItemLongClickListener(0, position, item);
            return true;
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        final ImageView cover;
        final TextView name;
        final CheckBox check;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_shelf_cover);
            name = view.findViewById(R.id.item_shelf_name);
            check = view.findViewById(R.id.item_shelf_check);
        }
    }
}
