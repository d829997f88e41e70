/*
 * Shows one store option page chosen by the "OPTION" extra: either a rankings fragment or a paged
 * list of one store block. initView picks the branch. For 22 it hides the list layout, puts a
 * NewRankingFragment into the option container and returns, so recyclerView, noResult and adapter
 * stay null. Otherwise it sets up the list. initData sends a request only for option 9 with a
 * known product type, and initInfo and errorInfo handle the answers, paging through the inherited
 * pageNum.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.OptionItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.PublicStoreListAdapter;
import com.ixvatia.mhpz.ui.fragment.NewRankingFragment;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One option page of the store, chosen by the extra "OPTION": 9 the whole list of a store block
 * ("recommend_id"), paged; 22 the rankings of "productType" (0 novel, 1 comic, 2 audio) for the
 * channel "Extra" names (true girl, false boy; no extra: both).
 */
public class BaseOptionActivity extends BaseActivity {

    /**
     * Both are read from the intent in initView; productType also picks the endpoint in initData.
     */
    private int OPTION, productType;
    private SCRecyclerView recyclerView;
    private View noResult;
    private final List<BaseBookComic> list = new ArrayList<>();
    private PublicStoreListAdapter adapter;

    /** A page of the block's list with the block's title. */
    private static class MoreItem extends OptionItem {
        String label;
    }

    @Override
    public int initContentView() {
        useTopBar = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        OPTION = intent.getIntExtra("OPTION", 0);
        productType = intent.getIntExtra("productType", 0);
        if (OPTION == 22) {
            titleText.setText(R.string.option_ranking);
            findViewById(R.id.piblic_recycleview_layout).setVisibility(View.GONE);
            // The sex code comes from the "Extra" extra: true gives 2, false gives 1, and a
            // missing extra gives 0. An intent with Extra=false asks the fragment for sex 1.
            int sex = intent.hasExtra("Extra") ? (intent.getBooleanExtra("Extra", false) ? 2 : 1) : 0;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_option_layout, new NewRankingFragment(productType, sex)).commit();
            // Returning here leaves the list views unset, and initData sends nothing for this
            // option because it only requests for option 9.
            return;
        }
        titleText.setText(R.string.layout_more);
        recyclerView = findViewById(R.id.public_recycleview);
        noResult = findViewById(R.id.fragment_option_noresult);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the list field, so initInfo clears and fills that list in place and
        // then only notifies the adapter.
        adapter = new PublicStoreListAdapter(this, 7, list, true);
        recyclerView.setAdapter(adapter, true);
        initSCRecyclerView(recyclerView);
    }

    @Override
    public void initData() {
        // productType 0, 1 and 2 map to the book, comic and audio endpoints. Any other value gives
        // "" and no request is sent; productType 1 posts to /comic/recommend-more.
        String url = productType == 0 ? "/book/recommend-more" : productType == 1 ? "/comic/recommend-more"
                : productType == 2 ? "/audio/recommend-more" : "";
        if (OPTION != 9 || TextUtils.isEmpty(url)) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("recommend_id", intent.getStringExtra("recommend_id"));
        params.putExtraParams("page_num", "" + pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(this, url, params.generateParamsJson(), requestCallback);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initInfo(String json) {
        // Both spinners are stopped before parsing, so they also stop when the answer has no list.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        MoreItem item = gson.fromJson(json, MoreItem.class);
        // A null answer or one without a list leaves the title and the rows as they were.
        if (item == null || item.list == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.label)) {
            titleText.setText(item.label);
        }
        // Page 1 replaces the rows and later pages append to them.
        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(item.list);
        // The last page is reached when current_page is at least total_page, e.g. page 3 of 3.
        // Then load-more turns off, the footer shows the no-more text and NoLinePosition marks the
        // final row; otherwise it is -1 and the footer is empty.
        boolean last = item.current_page >= item.total_page;
        recyclerView.setLoadingMoreEnabled(!last);
        recyclerView.setFootViewText(last ? LanguageUtil.getString(this, R.string.app_no_more) : "");
        adapter.NoLinePosition = last ? list.size() - 1 : -1;
        adapter.notifyDataSetChanged();
        noResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void errorInfo(String msg) {
        // recyclerView is null on the rankings branch, so it is checked before use.
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
        // A failure beyond the first page lowers pageNum by one, so pageNum 3 becomes 2; page 1 is
        // never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
