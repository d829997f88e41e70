/*
 * Fills a RecyclerView with ranking rows, one BaseBookComic per row, using the item_ranking
 * layout. Each row is shown either as a ranked entry or as an ad slot, depending on the bean's
 * ad_type. Ranked entries get a position badge, a cover image, a name, joined tags and a heat
 * count. A click on the row goes to the OnItemClick listener with its position and bean.
 * productType, fixed at construction, only decides whether the ranking mark is shown.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.BaseTag;
import com.ixvatia.mhpz.ui.bwad.BaseAd;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.List;

/**
 * 排行榜
 */
public class NewRankingListAdapter extends BaseRecAdapter<BaseBookComic, NewRankingListAdapter.ViewHolder> {

    /**
     * The click handler calls this without a null check, so passing null makes a row click throw.
     */
    private OnItemClick onItemClick;
    private int productType;

    public NewRankingListAdapter(Activity activity, List<BaseBookComic> viewList, int productType, OnItemClick onItemClick) {
        super(viewList, activity);
        this.productType = productType;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_ranking));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, final BaseBookComic bean, final int position) {
        // A null bean returns early and leaves whatever a recycled holder last displayed.
        if (null == bean) {
            return;
        }
        // ad_type 0 is a normal ranked entry; any other value is treated as an ad slot.
        if (bean.ad_type == 0) {
            holder.listAdLayout.setVisibility(View.GONE);
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so the callback reports the
                    // index from that bind.
                    onItemClick.OnItemClick(position, bean);
                }
            });
            //排行
            if (position == 0) {
                holder.numBgIv.setImageResource(R.mipmap.item_search_num_bg_1);
            } else if (position == 1) {
                holder.numBgIv.setImageResource(R.mipmap.item_search_num_bg_2);
            } else if (position == 2) {
                holder.numBgIv.setImageResource(R.mipmap.item_search_num_bg_3);
            } else if (position > 2) {
                holder.numBgIv.setImageResource(R.mipmap.ranking_list_num_bg_other);
            }
            holder.rankingNumTx.setText(String.valueOf(position + 1));
            MyGlide.GlideImageNoSize(activity, bean.getCover(), holder.imageView);
            // The ranking mark is visible only when productType is exactly 2.
            if (productType != 2) {
                holder.rankingMark.setVisibility(View.GONE);
            } else {
                holder.rankingMark.setVisibility(View.VISIBLE);
            }


            holder.name.setText(bean.getName());
            holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            List<BaseTag> tags = bean.tag;
            StringBuilder stringBuilder = new StringBuilder();
            if (null != tags) {
                // Each non-empty tab is wrapped in a font tag and followed by two &nbsp entities
                // as spacing. For example, tabs "A" and "B" render as "A  B  ". Empty tabs are
                // skipped.
                for (BaseTag tag : tags) {
                    if (!TextUtils.isEmpty(tag.getTab())) {
                        stringBuilder.append("<font>");
                        stringBuilder.append(tag.getTab());
                        stringBuilder.append("</font>");
                        stringBuilder.append("&nbsp");
                        stringBuilder.append("&nbsp");
                    }
                }
                holder.item_fenleipaihang_tag.setText(Html.fromHtml(stringBuilder.toString()));
            } else {
                // Clearing the text when tags are null keeps a recycled row from showing the
                // previous item's tags.
                holder.item_fenleipaihang_tag.setText(null);
            }
            if (!TextUtils.isEmpty(bean.heat_number)) {
                holder.item_fenleipaihang_hot.setText(bean.heat_number);
            } else {
                holder.item_fenleipaihang_hot.setText(null);
            }
        } else {
            // Ad branch: the ranked content is hidden. When UserUtils.isHuawei() is true, the ad
            // container's visibility is left as it was and no ad is loaded.
            holder.item_layout.setVisibility(View.GONE);
            if (!UserUtils.isHuawei()) {
                holder.listAdLayout.setVisibility(View.VISIBLE);
                // The ad loader receives the whole backing list and the position along with the
                // container and bean.
                BaseAd.lordSdkAd(activity, list, holder.listAdLayout, bean, position);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_layout)
        LinearLayout item_layout;
        @BindView(R.id.item_ranking_num_bg_iv)
        ImageView numBgIv;
        @BindView(R.id.item_ranking_num_tx)
        TextView rankingNumTx;
        @BindView(R.id.item_fenleipaihang_img)
        ImageView imageView;
        @BindView(R.id.item_new_ranking_mark)
        ImageView rankingMark;
        @BindView(R.id.item_fenleipaihang_name)
        TextView name;
        @BindView(R.id.item_fenleipaihang_tag)
        TextView item_fenleipaihang_tag;
        @BindView(R.id.item_fenleipaihang_hot)
        TextView item_fenleipaihang_hot;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout listAdLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClick {
        /**
         * Receives the bound position and bean of the clicked ranked row; ad rows never trigger
         * it.
         */
        void OnItemClick(int postion, BaseBookComic bean);
    }
}
