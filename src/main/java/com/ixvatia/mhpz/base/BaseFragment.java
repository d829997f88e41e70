package com.ixvatia.mhpz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: {@link #initContentView()} names the layout (and may set useEventBus), the views are
 * bound, then {@link #initView()} and {@link #initData()} run. Answers to requests sent with
 * {@link #requestCallback} go to {@link #initInfo(String)}. A list set up with
 * {@link #initSCRecyclerView} reloads page 1 on pull-to-refresh and asks for pageNum + 1 on
 * load-more; each answer ends its refresh / load-more.
 */
public abstract class BaseFragment extends Fragment {

    /** The hosting screen, under both names the pages use. */
    public FragmentActivity activity, context;
    public Gson gson = HttpUtils.getGson();
    public ReaderParams params;
    public String httpUrl;
    public int pageNum = 1;
    public int loadStage;
    /** Height the page's top bar leaves for the notch / status bar. */
    public int notchHeight;
    public boolean useEventBus;
    private SCRecyclerView scRecyclerView;
    private Unbinder unbinder;
    public HttpUtils.ResponseListener requestCallback = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            if (getView() != null) {
                initInfo(response);
                completeLoading();
            }
        }

        @Override
        public void onErrorResponse(String msg) {
            if (getView() != null) {
                completeLoading();
            }
        }
    };

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = this.context = requireActivity();
        notchHeight = Constant.GETNotchHeight(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        scRecyclerView = null;
        super.onDestroyView();
    }

    /**
     * Sends params to httpUrl; the answer goes to initInfo.
     */
    public void startHttp() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, httpUrl, params.generateParamsJson(), requestCallback);
    }

    /**
     * Lays the list out in orientation (1 vertical), as a grid when spanCount > 1, and joins its
     * refresh / load-more to pageNum and initData.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        scRecyclerView = recyclerView;
        recyclerView.setLayoutManager(spanCount > 1 ? new GridLayoutManager(activity, spanCount, orientation, false)
                : new LinearLayoutManager(activity, orientation, false));
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                initData();
            }
        });
    }

    private void completeLoading() {
        if (scRecyclerView != null) {
            scRecyclerView.refreshComplete();
            scRecyclerView.loadMoreComplete();
        }
    }
}
