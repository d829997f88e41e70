/*
 * Turns BaseBookComic items into cards whose layout and size are fixed by one style number.
 * onCreateHolder picks one of three item layouts and a width. onHolder fills the cover and name,
 * plus a description and an author line (optionally followed by tag texts) when the layout has
 * them. A tap goes through open, which picks the detail screen from whichever id is set. The style
 * decides both creation and binding: it also hides the description and the divider in style 5.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.BaseTag;
import com.ixvatia.mhpz.ui.activity.AudioInfoActivity;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.ComicInfoActivity;
import com.ixvatia.mhpz.ui.activity.DramaPlayActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;

import java.util.List;

/**
 * Items of a store block or of a category list, drawn by the layout code the caller passes:
 * 1 grid cell, 2 wide comic, 3 comic of a two-column grid, 4 list row, 5 compact row of a
 * two-column grid, 6 cell of a horizontal list, 7 row of a full list. A tap opens the item.
 */
public class PublicStoreListAdapter extends BaseRecAdapter<BaseBookComic, PublicStoreListAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every item uses the same layout without view types.
     */
    private final int style;
    private final boolean showTag;// 行内展示标签

    /**
     * Without the flag, tags are not shown.
     */
    public PublicStoreListAdapter(Activity activity, int style, List<BaseBookComic> list) {
        this(activity, style, list, false);
    }

    public PublicStoreListAdapter(Activity activity, int style, List<BaseBookComic> list, boolean showTag) {
        super(list, activity);
        this.style = style;
        this.showTag = showTag;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Example: styles 2 and 3 use item_store_wide; 4, 5 and 7 use item_store_list; 1, 6 and
        // any other value use item_store_grid.
        boolean wide = style == 2 || style == 3;
        boolean row = style == 4 || style == 5 || style == 7;
        View view = getViewByRes(wide ? R.layout.item_store_wide : row ? R.layout.item_store_list : R.layout.item_store_grid);
        // Style 6 cells wrap their width to sit in a horizontal list; every other style fills the
        // parent's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(style == 6 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        // Only style 2 fixes the cover at 160dp high; style 3 keeps the layout's own height.
        if (style == 2) {
            holder.cover.getLayoutParams().height = ImageUtil.dp2px(activity, 160);
        }
        return holder;
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic item, int position) {
        if (item == null) {
            return;
        }
        MyGlide.GlideImageRoundedCornersNoSize(4, activity, item.cover, holder.cover);
        holder.name.setText(item.name);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // description and author are checked because a layout may lack them; findViewById returns
        // null for an id that is not there.
        if (holder.description != null) {
            holder.description.setText(item.description);
            holder.description.setVisibility(style == 5 ? View.GONE : View.VISIBLE);
        }
        if (holder.author != null) {
            // Example: author "A" with tags "x" and "" and showTag on gives "A  x"; empty tabs are
            // skipped, and a null author starts the text empty.
            StringBuilder info = new StringBuilder(item.author == null ? "" : item.author);
            if (showTag && item.tag != null) {
                for (BaseTag tag : item.tag) {
                    if (!TextUtils.isEmpty(tag.getTab())) {
                        info.append("  ").append(tag.getTab());
                    }
                }
            }
            // holder.line is used whenever the author view exists, so any layout with an author
            // view also needs item_store_line.
            holder.author.setText(info);
            // The row at NoLinePosition ends its list and has no line below it.
            holder.line.setVisibility(style == 5 || position == NoLinePosition ? View.GONE : View.VISIBLE);
        }
        // The listener is set again on every bind, so a recycled card opens its current item.
        holder.itemView.setOnClickListener(v -> open(item));
    }

    /**
     * The first non-zero id picks the screen, in the order book, comic, audio, drama.
     */
    private void open(BaseBookComic item) {
        Intent intent;
        // Example: book_id 0 and comic_id 7 opens ComicInfoActivity with comic_id 7, even if
        // audio_id is also set; when all four ids are 0, nothing opens.
        if (item.book_id != 0) {
            intent = new Intent(activity, BookInfoActivity.class).putExtra("book_id", item.book_id);
        } else if (item.comic_id != 0) {
            intent = new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", item.comic_id);
        } else if (item.audio_id != 0) {
            intent = new Intent(activity, AudioInfoActivity.class).putExtra("audio_id", item.audio_id);
        } else if (item.drama_id != 0) {
            intent = new Intent(activity, DramaPlayActivity.class).putExtra("drama_id", item.drama_id);
        } else {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView description;
        final TextView author;
        final View line;

        /**
         * All five views are looked up once; depending on the layout, description, author and line
         * may be null.
         */
        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_store_cover);
            name = view.findViewById(R.id.item_store_name);
            description = view.findViewById(R.id.item_store_description);
            author = view.findViewById(R.id.item_store_author);
            line = view.findViewById(R.id.item_store_line);
        }
    }
}
