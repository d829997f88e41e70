package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.eventbus.DiscoverExpierTimeEnd;
import com.ixvatia.mhpz.model.BaseLabelBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.PublicMainAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One store page: the blocks of one product type (0 novel, 1 comic, 2 audio) for one channel
 * (sex 1 male, 2 female). Pull to refresh and the end of a block's countdown reload it.
 */
@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class StoreFragment extends BaseFragment {

    @BindView(R.id.fragment_store_layout)
    FrameLayout layout;
    @BindView(R.id.fragment_store_recyclerView)
    SCRecyclerView recyclerView;

    public int productType;
    private int sex;
    private final List<BaseLabelBean> labelList = new ArrayList<>();
    private PublicMainAdapter adapter;

    /** The store answer: {"label": [blocks]} */
    private static class StoreBean {
        List<BaseLabelBean> label;
    }

    public StoreFragment() {
    }

    public StoreFragment(int channelId, int sex) {
        this.productType = channelId;
        this.sex = sex;
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, 1, 0);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new PublicMainAdapter(labelList, productType, sex, context, true, true);
        adapter.isVisibleToUser = isResumed();
        recyclerView.setAdapter(adapter, true);
    }

    @Override
    public void initData() {
        String url = productType == 0 ? "/book/store" : productType == 1 ? "/comic/store"
                : productType == 2 ? "/audio/store" : "";
        if (TextUtils.isEmpty(url)) {
            return;
        }
        params = new ReaderParams(context);
        params.putExtraParams("channel_id", "" + sex);
        HttpUtils.getInstance().sendRequestRequestParams(context, url, params.generateParamsJson(), requestCallback);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initInfo(String result) {
        StoreBean bean = gson.fromJson(result, StoreBean.class);
        if (bean == null || bean.label == null) {
            return;
        }
        labelList.clear();
        labelList.addAll(bean.label);
        adapter.notifyDataSetChanged();
    }

    /** Ads in the list load only while the page is the one shown. */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && !adapter.isVisibleToUser) {
            adapter.isVisibleToUser = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.isVisibleToUser = false;
        }
    }

    /**
     * Loads the page for the other channel. The host hands the same switch to every store page
     * and counts each call of onChangeSex as one switch, so only its last store page reports it:
     * by then every page has been given the channel.
     */
    public void setChannel_id(int channel_id, Public_main_fragment.OnChangeSex onChangeSex) {
        sex = channel_id;
        if (getView() != null) {
            adapter.setChannelId(channel_id);
            initData();
        }
        Fragment parent = getParentFragment();
        Fragment last = null;
        if (parent instanceof Public_main_fragment) {
            for (Fragment page : ((Public_main_fragment) parent).fragmentList) {
                if (page instanceof StoreFragment) {
                    last = page;
                }
            }
        }
        if (onChangeSex != null && (last == null || last == this)) {
            onChangeSex.success();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpireTimeEnd(DiscoverExpierTimeEnd event) {
        if (adapter != null) {
            initData();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onThemeChanged() {
        if (layout == null) {
            return;
        }
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        adapter.notifyDataSetChanged();
    }
}
