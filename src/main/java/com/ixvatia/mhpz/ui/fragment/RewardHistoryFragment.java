/*
 * Pages through /welfare/reward-history for the signed-in user. initData checks login first and
 * either clears the list or requests the page in pageNum, and initInfo merges the replies into the
 * shared list. setNoResult sets the empty state's text and button from the loggedIn flag recorded
 * by the last initData. onResume and the empty-state button both restart at page 1.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.RewardHistoryBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.RewardHistoryAdapter;
import com.ixvatia.mhpz.ui.utils.LoginTypeJudge;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励记录: the user's reward records, page by page. Logged out, the empty state leads to login;
 * otherwise it retries.
 */
@SuppressLint("NonConstantResourceId")
public class RewardHistoryFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentHistoryNoResult;
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragmentHistoryGoLogin;
    private List<RewardHistoryBean.Item> list;
    private RewardHistoryAdapter adapter;
    /**
     * Login state as of the last initData; onResume compares it with the current state to spot a
     * fresh login.
     */
    private boolean loggedIn;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        initSCRecyclerView(publicRecycleview, 1, 0);
        adapter = new RewardHistoryAdapter(list, context);
        publicRecycleview.setAdapter(adapter, true);
        setNoResult();
    }

    @Override
    public void initData() {
        loggedIn = UserUtils.isLogin(context);
        // Signed out, no request is made and the list is emptied, so earlier records are not shown
        // after a logout.
        if (!loggedIn) {
            list.clear();
            setNoResult();
            return;
        }
        params = new ReaderParams(context);
        params.putExtraParams("page_num", "" + pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(context, "/welfare/reward-history", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String result) {
        RewardHistoryBean bean = gson.fromJson(result, RewardHistoryBean.class);
        // Page 1 replaces the list and re-enables load-more; later pages append.
        if (pageNum == 1) {
            list.clear();
            publicRecycleview.setLoadingMoreEnabled(true);
        }
        if (bean.list != null) {
            list.addAll(bean.list);
        }
        // When current_page reaches total_page, for example page 2 of 2, load-more stops and the
        // no-more footer shows.
        if (bean.current_page >= bean.total_page) {
            publicRecycleview.setLoadingMoreEnabled(false);
            publicRecycleview.setFootViewText(getString(R.string.app_no_more));
        }
        adapter.notifyDataSetChanged();
        setNoResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login screen: load the records of the user now signed in.
        if (list != null && !loggedIn && UserUtils.isLogin(context)) {
            pageNum = 1;
            initData();
        }
    }

    private void setNoResult() {
        boolean empty = list.isEmpty();
        publicRecycleview.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragmentReadhistoryPop.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The button shows in both states; only its text and what onClick does differ.
        fragmentHistoryGoLogin.setVisibility(View.VISIBLE);
        fragmentHistoryNoResult.setText(loggedIn ? R.string.app_noresult : R.string.welfare_reward_login);
        fragmentHistoryGoLogin.setText(loggedIn ? R.string.layout_retry : R.string.app_login_now);
    }

    @OnClick(R.id.fragment_option_noresult_try)
    void onClick(View view) {
        // Login is checked afresh here, not read from loggedIn, so a tap after signing in
        // elsewhere reloads instead of opening login.
        if (!UserUtils.isLogin(context)) {
            new LoginTypeJudge().gotoLogin(context);
        } else {
            pageNum = 1;
            initData();
        }
    }
}
