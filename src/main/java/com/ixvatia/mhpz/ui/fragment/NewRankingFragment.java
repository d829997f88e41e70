/*
 * Shows ranking tabs in a left list and the ranked books, comics or audio of the chosen tab in a
 * right recycler view. initData picks an endpoint from productType and loadStage and sends
 * rank_type, channel_id (taken from sex) and page_num. initInfo parses a stage-0 reply as
 * NewRankingBean, which fills the tabs and the header, and any later reply as OptionItem. Both
 * kinds of reply pass through CommonData, which pages items into optionBeenList, a list shared
 * with optionAdapter. Tapping a tab resets paging and reloads, and tapping an item opens a detail
 * screen chosen by productType. initView must run before any reply arrives, because it creates the
 * lists that initInfo fills.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.NewRankingBean;
import com.ixvatia.mhpz.model.OptionItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.activity.AudioInfoActivity;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.ComicInfoActivity;
import com.ixvatia.mhpz.ui.adapter.NewRankingAdapter;
import com.ixvatia.mhpz.ui.adapter.NewRankingListAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class NewRankingFragment extends BaseFragment {
    @BindView(R.id.fragment_fenglei_left)
    ListView fragment_fenglei_left;
    @BindView(R.id.fragment_fenglei_right)
    SCRecyclerView recyclerView;
    @BindView(R.id.public_list_line_id)
    View headLine;
    @BindView(R.id.fragment_fenglei_layout)
    RelativeLayout layout;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResult;
    @BindView(R.id.fragment_fenglei_right_head)
    RelativeLayout fragment_fenglei_right_head;
    @BindView(R.id.fragment_fenglei_right_head_tips)
    TextView fragment_fenglei_right_head_tips;
    @BindView(R.id.fragment_fenglei_right_head_time)
    TextView fragment_fenglei_right_head_time;
    // productType picks the content kind (0 book, 1 comic, 2 audio) for both the endpoint and the
    // detail screen, and sex is sent as channel_id.
    private int productType, sex;
    private NewRankingAdapter newRankingAdapter;
    private NewRankingListAdapter optionAdapter;
    // stringList holds the tab labels in the same order as cank_tabs, so a left-list position
    // indexes both lists.
    private List<String> stringList;
    private List<NewRankingBean.Cank_tab> cank_tabs;
    // Stays empty until the first tab reply arrives, so the first request goes out without
    // rank_type.
    private String rank_type;
    // This is the same list instance given to optionAdapter, so changes show only after
    // notifyDataSetChanged.
    private List<BaseBookComic> optionBeenList;

    // With this constructor productType and sex stay 0, which means book endpoints with channel 0.
    public NewRankingFragment() {
    }

    public NewRankingFragment(int productType, int sex) {
        this.productType = productType;
        this.sex = sex;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fenglei;
    }

    @Override
    public void initData() {
        // The first request loads the ranking tabs together with the first list, later ones only the list
        String url = "";
        // For example, productType 1 with loadStage 0 requests /rank/comic-index, and once
        // loadStage is 1 it requests /rank/comic-list.
        if (productType == 0) {
            url = loadStage == 0 ? "/rank/index" : "/rank/book-list";
        } else if (productType == 1) {
            url = loadStage == 0 ? "/rank/comic-index" : "/rank/comic-list";
        } else if (productType == 2) {
            url = loadStage == 0 ? "/audio/top-index" : "/audio/top-list";
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Built fresh on each call, so only the extras put below go with this request.
        params = new ReaderParams(context);
        if (!TextUtils.isEmpty(rank_type)) {
            params.putExtraParams("rank_type", rank_type);
        }
        params.putExtraParams("channel_id", "" + sex);
        params.putExtraParams("page_num", "" + pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(context, url, params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The footer is set before parsing because a tab click blanks it.
        recyclerView.setFootViewText(LanguageUtil.getString(context, R.string.app_no_more));
        if (loadStage == 0) {
            NewRankingBean bean = HttpUtils.getGson().fromJson(result, NewRankingBean.class);
            if (bean == null) {
                return;
            }
            if (bean.rank_tab != null && !bean.rank_tab.isEmpty()) {
                // The tabs are copied only while stringList is empty, so a later stage-0 reply
                // updates the header but never duplicates labels.
                if (stringList.isEmpty()) {
                    cank_tabs.addAll(bean.rank_tab);
                    // The first tab becomes the active rank_type, so later list requests target
                    // it.
                    rank_type = cank_tabs.get(0).rank_type;
                    for (NewRankingBean.Cank_tab cank_tab : cank_tabs) {
                        stringList.add(cank_tab.label);
                    }
                    newRankingAdapter.notifyDataSetChanged();
                }
                fragment_fenglei_right_head_tips.setText(bean.rank_tab.get(0).tips);
                fragment_fenglei_right_head_time.setText(bean.rank_tab.get(0).update_time);
            }
            // From here on, requests use the list endpoint and replies are parsed as OptionItem.
            loadStage = 1;
            CommonData(bean.list);
        } else {
            OptionItem item = HttpUtils.getGson().fromJson(result, OptionItem.class);
            CommonData(item);
        }
    }

    private void CommonData(OptionItem optionItem) {
        if (optionItem != null && optionItem.list != null) {
            // A page is added only if it is within range and non-empty; for example, current_page
            // 3 with total_page 2 is ignored.
            if (optionItem.current_page <= optionItem.total_page && !optionItem.list.isEmpty()) {
                // Page 1 replaces the old items and turns load-more back on.
                if (pageNum == 1) {
                    recyclerView.setLoadingMoreEnabled(true);
                    optionBeenList.clear();
                }
                optionBeenList.addAll(optionItem.list);
            }
        }
        if (!optionBeenList.isEmpty()) {
            // For example, current_page 2 of total_page 2 turns load-more off; a null reply leaves
            // that setting as it was.
            if (optionItem != null && optionItem.current_page >= optionItem.total_page) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            setNoResult(false);
            optionAdapter.notifyDataSetChanged();
        } else {
            // This runs when no items have been collected, for example after a tab switch whose
            // first page is empty.
            setNoResult(true);
        }
    }

    private void setNoResult(boolean isEmpty) {
        if (isEmpty) {
            recyclerView.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        stringList = new ArrayList<>();
        cank_tabs = new ArrayList<>();
        newRankingAdapter = new NewRankingAdapter(context, stringList);
        fragment_fenglei_left.setAdapter(newRankingAdapter);

        optionBeenList = new ArrayList<>();
        fragment_fenglei_right_head.setVisibility(View.VISIBLE);
        initSCRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        optionAdapter = new NewRankingListAdapter(context, optionBeenList, productType, itemClickListener);
        recyclerView.setAdapter(optionAdapter, true);

        fragment_fenglei_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int choosepossition, long id) {
                // stringList was built in cank_tabs order, so the clicked position picks the
                // matching tab.
                rank_type = cank_tabs.get(choosepossition).rank_type;
                fragment_fenglei_right_head_tips.setText(cank_tabs.get(choosepossition).tips);
                fragment_fenglei_right_head_time.setText(cank_tabs.get(choosepossition).update_time);
                // Paging is reset and the old items are cleared before the request, so results
                // from the previous tab are never mixed in; the footer stays blank until the reply
                // sets it.
                pageNum = 1;
                optionBeenList.clear();
                recyclerView.setFootViewText("");
                optionAdapter.notifyDataSetChanged();
                initData();
                // The highlight changes after the request is sent, and the adapter redraws to mark
                // the new row.
                newRankingAdapter.choosepossition = choosepossition;
                newRankingAdapter.notifyDataSetChanged();
            }
        });
    }

    NewRankingListAdapter.OnItemClick itemClickListener = new NewRankingListAdapter.OnItemClick() {
        @Override
        public void OnItemClick(int position, BaseBookComic infoBean) {
            // A null item is ignored, so no activity is started for it.
            if (infoBean == null) {
                return;
            }

            Intent intent = new Intent();
            if (productType == 0) {
                intent.setClass(context, BookInfoActivity.class);
                intent.putExtra("book_id", infoBean.book_id);
            } else if (productType == 1) {
                intent.setClass(context, ComicInfoActivity.class);
                intent.putExtra("comic_id", infoBean.comic_id);
            } else if (productType == 2) {
                intent.setClass(context, AudioInfoActivity.class);
                intent.putExtra("audio_id", infoBean.audio_id);
            }
            startActivity(intent);
        }
    };

    // The adapters are refreshed so their rows redraw after the theme change.
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResult.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        fragment_fenglei_left.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        headLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(context));
        newRankingAdapter.notifyDataSetChanged();
        optionAdapter.notifyDataSetChanged();
    }
}
