/*
 * Shows books, comics, audio titles or short dramas as rows, each with a rounded cover, a name and
 * a readership line, with optional numbered rank badges. onCreateHolder inflates item_search into
 * a ViewHolder, and onHolder fills that holder for each position. Taps on the row or the cover go
 * through setClick, which opens the detail screen that matches the item's first non-zero id.
 * productType and isSearchResult are fixed at construction, and the click timestamp is the only
 * state that changes afterwards.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.ui.activity.AudioInfoActivity;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.ComicInfoActivity;
import com.ixvatia.mhpz.ui.activity.DramaPlayActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixvatia.mhpz.utils.NumberUtils;

import java.util.List;

public class HotSearchListAdapter extends BaseRecAdapter<BaseBookComic, HotSearchListAdapter.ViewHolder> {

    /**
    * description: 作品类型：0小说 1漫画 2听书 3短剧
    */
    private final int productType;

    /** description: 是否为搜索结果：是-不显示排序 */
    private final boolean isSearchResult;

    public HotSearchListAdapter(Activity activity, List<BaseBookComic> datas, int productType, boolean isSearchResult,
            SCOnItemClickListener listener) {
        super(datas, activity, listener);
        this.productType = productType;
        this.isSearchResult = isSearchResult;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_search, true));
    }

    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap always
     * passes the check. The value is shared by every row, so a tap on one row blocks taps on all
     * rows for 700 ms.
     */
    private long ClickTime;

    /**
     * Throttles taps. With ClickTime at 1000, a tap at 1500 (500 ms later) is dropped, while a tap
     * at 1800 (800 ms later) opens a screen and becomes the new ClickTime.
     */
    private void setClick(BaseBookComic item) {
        long now = System.currentTimeMillis();
        if (now - ClickTime > 700) {
            ClickTime = now;
            Intent intent = new Intent();
            // Ids are checked in the order book, comic, audio, drama, so an item with both book_id
            // and comic_id set opens BookInfoActivity.
            if (item.book_id != 0) {
                intent.setClass(activity, BookInfoActivity.class);
                intent.putExtra("book_id", item.book_id);
            } else if (item.comic_id != 0) {
                intent.setClass(activity, ComicInfoActivity.class);
                intent.putExtra("comic_id", item.comic_id);
            } else if (item.audio_id != 0) {
                intent.setClass(activity, AudioInfoActivity.class);
                intent.putExtra("audio_id", item.audio_id);
            } else if (item.drama_id != 0) {
                intent.setClass(activity, DramaPlayActivity.class);
                intent.putExtra("drama_id", item.drama_id);
            }
            activity.startActivity(intent);

            // After navigating, the base adapter's listener, when set, is called with 0, 0 and
            // null instead of a real position.
            if (BasescOnItemClickListener != null) {
                BasescOnItemClickListener.OnItemClickListener(0, 0, null);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onHolder(ViewHolder holder, BaseBookComic item, int position) {
        // A null entry returns before touching the holder, so a recycled holder keeps whatever the
        // previous item put in it.
        if (item == null) {
            return;
        }
        MyGlide.GlideImageRoundedCornersNoSize(8, activity, item.cover, holder.img);

        // Search results hide the badge. Ranked lists show it, with a distinct background for each
        // of the first three positions and one shared background from the fourth on. The badge
        // text is the 1-based rank, so position 4 shows 5 on the shared background.
        if (isSearchResult) {
            holder.serialNumBg.setVisibility(View.GONE);
        } else {
            holder.serialNumBg.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.serialNumBg.setBackground(activity.getDrawable(R.mipmap.item_search_num_bg_1));
                    break;
                case 1:
                    holder.serialNumBg.setBackground(activity.getDrawable(R.mipmap.item_search_num_bg_2));
                    break;
                case 2:
                    holder.serialNumBg.setBackground(activity.getDrawable(R.mipmap.item_search_num_bg_3));
                    break;
                default:
                    holder.serialNumBg.setBackground(activity.getDrawable(R.mipmap.item_search_num_bg_more));
                    break;
            }
            holder.serialNumText.setText(String.valueOf(position + 1));
        }

        holder.name.setText(item.name);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        // total_views is formatted once and placed in a phrase chosen by productType. A type
        // outside 0 to 3 leaves the earlier text in place.
        String listens = NumberUtils.numberParseUnit(item.total_views);
        switch (productType) {
            case 0:
                holder.otherInfo.setText(String.format("%s书友在读", listens));
                break;
            case 1:
                holder.otherInfo.setText(String.format("%s漫友在看", listens));
                break;
            case 2:
                holder.otherInfo.setText(String.format("%s听友在听", listens));
                break;
            case 3:
                holder.otherInfo.setText(String.format("%s剧友在看", listens));
                break;
        }

        // Both listeners are set again on every bind, which replaces the ones a recycled holder
        // kept from an earlier item.
        holder.rootLayout.setOnClickListener(v -> setClick(item));
        holder.img.setOnClickListener(v -> setClick(item));
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_search_layout)
        LinearLayout rootLayout;

        @BindView(R.id.item_search_img)
        ImageView img;

        @BindView(R.id.item_search_serial_num_bg)
        RelativeLayout serialNumBg;

        @BindView(R.id.item_search_serial_num_text)
        TextView serialNumText;

        @BindView(R.id.item_search_name)
        TextView name;

        @BindView(R.id.item_search_other_info)
        TextView otherInfo;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
