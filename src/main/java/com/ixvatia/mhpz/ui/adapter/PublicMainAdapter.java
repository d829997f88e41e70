/*
 * Fills the rows of a store page, where each row is either one labelled recommendation block or an
 * ad slot. onHolder decides per row between content, ad and hidden, and sets the title and
 * countdown. It then passes the block's items to HuanyihuanBook or HuanyihuanComic, which pick an
 * item slice and layout manager by style and install a PublicStoreListAdapter on the row's top and
 * bottom lists. The change button fetches the block again over HTTP and feeds the JSON reply
 * through Huanyihuan back into those same two methods. The ranking and more buttons open
 * BaseOptionActivity with an OPTION extra.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.eventbus.DiscoverExpierTimeEnd;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.BaseLabelBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.activity.BaseOptionActivity;
import com.ixvatia.mhpz.ui.bwad.BaseAd;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.ui.view.CountDownView;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicMainAdapter extends BaseRecAdapter<BaseLabelBean, PublicMainAdapter.ViewHolder> {

    /**
     * Read only when the ranking button is clicked. 0 adds no "Extra" flag, 2 adds true, and any
     * other value adds false.
     */
    private int channelId;//频道id
    private final int productType;// 0-小说 1-漫画 2-音频
    private boolean isChange;//是否展示换一换
    private boolean isMore;//是否展示更多
    /**
     * Stays 0 unless setBookEndBookId is called. When it is above 0, the change button requests
     * guess-like items for this book instead of refreshing by recommend_id.
     */
    private long bookId;

    /**
     * isChange and isMore keep their default false, so the change button never shows and the more
     * button shows only for style 6.
     */
    public PublicMainAdapter(List<BaseLabelBean> list, int productType, Activity activity) {
        super(list, activity);
        this.productType = productType;
    }

    public PublicMainAdapter(List<BaseLabelBean> list, int productType, Activity activity, boolean isChange, boolean isMore) {
        super(list, activity);
        this.productType = productType;
        this.isChange = isChange;
        this.isMore = isMore;
    }

    public PublicMainAdapter(List<BaseLabelBean> list, int productType, int channelId, Activity activity, boolean isChange, boolean isMore) {
        this(list, productType, activity, isChange, isMore);
        this.channelId = channelId;
    }

    /**
     * 刷新模块
     */
    public void Huanyihuan(Activity activity, String respond, int style, int productType,
                           RecyclerView topRecyclerView, RecyclerView bottomRecyclerView) {
        // The productType parameter hides the field. Every value other than 0, 2 or 3, including
        // 1, takes the comic layouts. The reply is parsed as one BaseLabelBean, and the style used
        // is the one passed in, not anything in the reply.
        if (productType != 0 && productType != 2 && productType != 3) {
            HuanyihuanComic(activity, style, topRecyclerView, bottomRecyclerView,
                    HttpUtils.getGson().fromJson(respond, BaseLabelBean.class));
        } else {
            HuanyihuanBook(activity, style, topRecyclerView, bottomRecyclerView,
                    HttpUtils.getGson().fromJson(respond, BaseLabelBean.class));
        }
    }

    /**
     * 刷新书籍模块
     */
    public void HuanyihuanBook(Activity activity, int style, RecyclerView topRecyclerView,
                               RecyclerView bottomRecyclerView, BaseLabelBean data) {
        BaseRecAdapter mAdapter;
        // data.getList() must be non-null. Each slice below is a subList view over this list, not
        // a copy.
        List<BaseBookComic> mData = data.getList();
        int size = mData.size();
        // Style 1 takes at most three items (one row of three), and style 2 takes at most six. For
        // example, with 8 items style 2 shows 6, but all 8 when the adapter's productType field is
        // 3.
        if (style == 1 || style == 2) {//三列网格
            int maxSize = size;
            if (style == 1) {// 一行三列
                maxSize = Math.min(size, 3);
            } else {
                maxSize = Math.min(size, 6);
                if (productType == 3) maxSize = size;//类型3不限制数量
            }
            bottomRecyclerView.setVisibility(View.GONE);
            List<BaseBookComic> list = data.getList().subList(0, maxSize);
            mAdapter = new PublicStoreListAdapter(activity, 1, list);
            topRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            topRecyclerView.setAdapter(mAdapter);

        } else if (style == 3) {//三列网格 + 单列列表

            // Style 3 puts the first up to three items in the top grid.
            int maxSize = Math.min(size, 3);
            List<BaseBookComic> list = data.getList().subList(0, maxSize);
            mAdapter = new PublicStoreListAdapter(activity, 1, list);
            topRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            topRecyclerView.setAdapter(mAdapter);

            // Items 3 to 5 go to a vertical list under the grid. With 5 items, the bottom list
            // gets items 3 and 4, and NoLinePosition is 1, the bottom slice's last index. With 3
            // or fewer items, the bottom list is hidden.
            if (size > 3) {
                bottomRecyclerView.setVisibility(View.VISIBLE);
                List<BaseBookComic> bottomList = data.getList().subList(3, Math.min(size, 6));
                mAdapter = new PublicStoreListAdapter(activity, 4, bottomList);
                mAdapter.NoLinePosition = bottomList.size() - 1;
                bottomRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                bottomRecyclerView.setAdapter(mAdapter);
            } else {
                bottomRecyclerView.setVisibility(View.GONE);
            }
        } else if (style == 4) {//单列 + 三列网格

            // Style 4 caps at four items: the first goes in the top list, and up to three more go
            // in a three-column grid below. The bottom list is made visible before the size
            // checks, so with a single item it is shown but gets no new adapter.
            int maxSize = Math.min(size, 4);
            bottomRecyclerView.setVisibility(View.VISIBLE);

            if (maxSize > 0) {
                List<BaseBookComic> list = mData.subList(0, 1);
                topRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                mAdapter = new PublicStoreListAdapter(activity, 4, list);
                mAdapter.NoLinePosition = 0;
                topRecyclerView.setAdapter(mAdapter);
            }

            if (maxSize > 1) {
                List<BaseBookComic> bottomList = mData.subList(1, maxSize);
                mAdapter = new PublicStoreListAdapter(activity, 1, bottomList);
                bottomRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                bottomRecyclerView.setAdapter(mAdapter);
            }

        } else if (style == 5) {//两列

            bottomRecyclerView.setVisibility(View.GONE);

            List<BaseBookComic> list;
            // Style 5 is a two-column grid of at most ten items and has no bottom list.
            int maxSize = Math.min(size, 10);
            list = data.getList().subList(0, maxSize);

            mAdapter = new PublicStoreListAdapter(activity, 5, list);
            topRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            topRecyclerView.setAdapter(mAdapter);

        } else if (style == 6) {//横向滑动

            bottomRecyclerView.setVisibility(View.GONE);

            List<BaseBookComic> list;
            // Style 6 scrolls horizontally with at most six items, and its item type is the style
            // value itself.
            int maxSize = Math.min(size, 6);

            list = data.getList().subList(0, maxSize);
            mAdapter = new PublicStoreListAdapter(activity, style, list);
            topRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            topRecyclerView.setAdapter(mAdapter);

        } else if (style == 7) {//单列列表

            bottomRecyclerView.setVisibility(View.GONE);
            List<BaseBookComic> list;
            // Style 7 is a single vertical list of at most ten items, with NoLinePosition on the
            // last one. Styles outside 1 to 7 leave both lists exactly as they were.
            int maxSize = Math.min(size, 10);

            list = data.getList().subList(0, maxSize);

            mAdapter = new PublicStoreListAdapter(activity, 4, list);
            mAdapter.NoLinePosition = list.size() - 1;
            topRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            topRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 刷新漫画模块
     */
    private void HuanyihuanComic(Activity activity, int style, RecyclerView topRecyclerView,
                                 RecyclerView bottomRecyclerView, BaseLabelBean data) {

        BaseRecAdapter mAdapter;
        List<BaseBookComic> mData = data.getList();

        int size = mData.size();

        // Style 1 is a two-column grid of up to four items with item type 3. Style 2 is a
        // three-column grid of up to six items with item type 1.
        if (style == 1 || style == 2) {//两列/三列网格

            bottomRecyclerView.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager;
            List<BaseBookComic> list;
            if (style == 1) {
                gridLayoutManager = new GridLayoutManager(activity, 2);
                int maxSize = Math.min(size, 4);
                list = mData.subList(0, maxSize);
                mAdapter = new PublicStoreListAdapter(activity, 3, list);
            } else {
                gridLayoutManager = new GridLayoutManager(activity, 3);
                int maxSize = Math.min(size, 6);
                list = mData.subList(0, maxSize);
                mAdapter = new PublicStoreListAdapter(activity, 1, list);
            }
            topRecyclerView.setLayoutManager(gridLayoutManager);
            topRecyclerView.setAdapter(mAdapter);
        } else if (style == 3) {//单列 + 三列网格

            // Style 3 shows the first item alone in the top list with item type 2, and up to three
            // more in a three-column grid below. Other styles change neither list.
            bottomRecyclerView.setVisibility(View.VISIBLE);
            int maxSize = Math.min(size, 4);

            if (maxSize > 0) {
                List<BaseBookComic> list = mData.subList(0, 1);
                mAdapter = new PublicStoreListAdapter(activity, 2, list);
                topRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                topRecyclerView.setAdapter(mAdapter);
            }
            if (maxSize > 1) {
                List<BaseBookComic> list = mData.subList(1, maxSize);
                mAdapter = new PublicStoreListAdapter(activity, 1, list);
                bottomRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                bottomRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Each row inflates item_main_stoare, and the new ViewHolder wraps that view.
        return new ViewHolder(getViewByRes(R.layout.item_main_stoare));
    }

    /**
     * The fields are package-private so that PublicMainAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign and clear them.
     */
    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.public_adapter_layout)
        RelativeLayout adapterLayout;
        @BindView(R.id.public_adapter_content_layout)
        LinearLayout adapterContentLayout;
        @BindView(R.id.public_adapter_title)
        TextView adapterTitle;
        @BindView(R.id.public_adapter_countTime)
        CountDownView adapterCountTime;
        @BindView(R.id.public_adapter_top_change_layout)
        LinearLayout adapterTopChangeLayout;
        @BindView(R.id.public_adapter_top_change_img)
        ImageView adapterTopChangeImg;
        @BindView(R.id.public_adapter_top_recyclerView)
        RecyclerView adapterTopRecyclerView;
        @BindView(R.id.public_adapter_bottom_recyclerView)
        RecyclerView adapterBottomRecyclerView;
        @BindView(R.id.public_adapter_bottom_more_layout)
        LinearLayout adapterBottomMoreLayout;
        @BindView(R.id.public_adapter_bottom_ranking_tv)
        TextView adapterBottomRankingTv;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onHolder(ViewHolder holder, BaseLabelBean data, int position) {
        // A row is shown when it is an ad (ad_type not 0) or has at least one item. Otherwise,
        // both the content and ad containers are hidden at the end of this method.
        if (data != null && (data.ad_type != 0 || (data.getList() != null && !data.getList().isEmpty()))) {
            holder.adapterContentLayout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
            ViewGroup.LayoutParams layoutParams = holder.adapterBottomRecyclerView.getLayoutParams();
            // The bottom list is sized to the screen width minus 20dp on every bind. For example,
            // on a 1080px screen where 20dp is 60px, it becomes 1020px wide.
            layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
            holder.adapterBottomRecyclerView.setLayoutParams(layoutParams);
            // ad_type 0 marks a content row. Its ad container is hidden because a recycled holder
            // may have shown an ad before.
            if (data.ad_type == 0) {

                holder.list_ad_view_layout.setVisibility(View.GONE);
                holder.adapterContentLayout.setVisibility(View.VISIBLE);

                holder.adapterTitle.setText(data.getLabel());
                holder.adapterTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

                // A positive expire_time starts the countdown. When it ends, a
                // DiscoverExpierTimeEnd event is posted on the default EventBus for its
                // subscribers, and the countdown is cancelled and hidden.
                if (data.getExpire_time() > 0) {
                    holder.adapterCountTime.setVisibility(View.VISIBLE);
                    holder.adapterCountTime.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                    holder.adapterCountTime.start(data.getExpire_time());
                    holder.adapterCountTime.setCountDownListener(new CountDownView.OnCountDownListener() {
                        @Override
                        public void onEnd() {
                            EventBus.getDefault().post(new DiscoverExpierTimeEnd());
                            holder.adapterCountTime.cancel();
                            holder.adapterCountTime.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Holders are recycled, so a countdown and listener left from an earlier row
                    // must be cancelled and removed here, or they would keep running on this row.
                    holder.adapterCountTime.setVisibility(View.GONE);
                    holder.adapterCountTime.cancel();
                    holder.adapterCountTime.setCountDownListener(null);
                }


                //刷新模块
                if (data.getList() != null && !data.getList().isEmpty()) {
                    // productType 1 uses the comic layouts, and 0, 2 and 3 use the book layouts.
                    // Any other value leaves both lists as an earlier bind left them.
                    if (productType == 1) {
                        HuanyihuanComic(activity, data.getStyle(), holder.adapterTopRecyclerView,
                                holder.adapterBottomRecyclerView, data);
                    } else if (productType == 0 || productType == 2 || productType == 3) {
                        HuanyihuanBook(activity, data.getStyle(), holder.adapterTopRecyclerView,
                                holder.adapterBottomRecyclerView, data);
                    }
                }

                //展示榜单按钮
                if (data.getStyle() == 5) {
                    // Style 5 shows only the ranking button, hiding both change and more. The
                    // click opens option 22 and reads channelId at click time, so a later
                    // setChannelId still applies.
                    holder.adapterTopChangeLayout.setVisibility(View.GONE);
                    holder.adapterBottomMoreLayout.setVisibility(View.GONE);
                    holder.adapterBottomRankingTv.setVisibility(View.VISIBLE);
                    holder.adapterBottomRankingTv.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getAppBackGroundColor(activity)));
                    holder.adapterBottomRankingTv.setOnClickListener((v) -> {
                        Intent intent = new Intent();
                        intent.setClass(activity, BaseOptionActivity.class);
                        intent.putExtra("OPTION", 22);
                        intent.putExtra("productType", productType);
                        if (channelId != 0) {
                            intent.putExtra("Extra", channelId == 2);
                        }
                        activity.startActivity(intent);
                    });
                } else {
                    //是否需要更多
                    holder.adapterBottomRankingTv.setVisibility(View.GONE);

                    // The more button shows when isMore is set, and for style 6 even when it is
                    // not. Its click passes the block's recommend_id as a string under option 9.
                    if (isMore || data.getStyle() == 6) {
                        holder.adapterBottomMoreLayout.setVisibility(View.VISIBLE);
                        holder.adapterBottomMoreLayout.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.gray_login_btn_bg)));
                        holder.adapterBottomMoreLayout.setOnClickListener((v) -> {

                            Intent intent = new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 9)
                                    .putExtra("productType", productType)
                                    .putExtra("recommend_id", "" + data.getRecommend_id());

                            activity.startActivity(intent);
                        });
                    } else {
                        holder.adapterBottomMoreLayout.setVisibility(View.GONE);
                    }
                    //是否需要刷新
                    if (isChange && data.isCan_refresh()) {
                        holder.adapterTopChangeLayout.setVisibility(View.VISIBLE);
                        holder.adapterTopChangeLayout.setOnClickListener((v) -> {

                            // A single 800ms full turn of the icon around its centre plays on each
                            // click, whatever the request later returns.
                            Animation mAnimation = new RotateAnimation(0, 360,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            mAnimation.setDuration(800);
                            holder.adapterTopChangeImg.startAnimation(mAnimation);

                            ReaderParams params = new ReaderParams(activity);
                            String url = "";
                            // With a bookId set, the request sends book_id to the guess-like path
                            // and no recommend_id. Otherwise, the path is chosen from productType
                            // and the block's recommend_id is sent.
                            if (bookId > 0) {
                                params.putExtraParams("book_id", bookId);
                                url = "/book/guess-like";
                            } else {
                                if (productType == 0) {
                                    url = "/book/refresh";
                                } else if (productType == 1) {
                                    url = "/comic/refresh";
                                } else if (productType == 2) {
                                    url = "/audio/refresh";
                                }
                                // position is the one captured when this row was bound, and it
                                // indexes the adapter's list.
                                params.putExtraParams("recommend_id", list.get(position).getRecommend_id());
                            }

                            HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onResponse(String response) {
                                    // The reply is laid out with this row's style into the
                                    // holder's own two lists. Errors are ignored, so the lists
                                    // keep their current items.
                                    Huanyihuan(activity, response, data.getStyle(), productType, holder.adapterTopRecyclerView, holder.adapterBottomRecyclerView);
                                }

                                @Override
                                public void onErrorResponse(String msg) {

                                }
                            });
                        });
                    } else {
                        holder.adapterTopChangeLayout.setVisibility(View.GONE);
                        holder.adapterTopChangeLayout.setOnClickListener(null);
                    }
                }
            } else if (isVisibleToUser) {
                // Ad rows are filled only while isVisibleToUser is true. When it is false, neither
                // container's visibility changes on this bind.
                if (!UserUtils.isHuawei()) {
                    holder.list_ad_view_layout.setVisibility(View.VISIBLE);
                    BaseAd.lordSdkAd(activity, list, holder.list_ad_view_layout, data, position);
                }
                holder.adapterContentLayout.setVisibility(View.GONE);
            }
        } else {
            holder.adapterContentLayout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置书籍ID，用于猜你喜欢
     */
    public void setBookEndBookId(long bookId) {
        // Every later change-button click in this adapter uses the guess-like request, until a
        // value of 0 or less is set.
        this.bookId = bookId;
    }

    public void setChannelId(int channelId) {
        // Takes effect on the next ranking-button click, because the click handler reads the field
        // then.
        this.channelId = channelId;
    }

}
