/*
 * Fragment with a pull-to-refresh SCRecyclerView and a no-result panel. initView sets up the list
 * and shows the panel when there is no connection. initData posts page_num to
 * "/audio/info-recommend", and the reply goes to requestCallback from BaseFragment. Views are
 * assigned by DramaInfoDescFragment_ViewBinding.
 */
package com.ixvatia.mhpz.ui.drama;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.InternetUtils;

@SuppressLint("NonConstantResourceId")
public class DramaInfoDescFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout recyclerViewLayout;

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;

    @BindView(R.id.fragment_audio_info_noResult)
    NestedScrollView noResultLayout;

    private String dramaDesc;
    private String tags;

    /**
     * Android calls the no-argument constructor when it recreates a fragment, so dramaDesc and
     * tags are null in that case.
     */
    public DramaInfoDescFragment() {
    }

    /**
     * Stores the description and tags passed by the caller.
     */
    public DramaInfoDescFragment(String dramaDesc, String tags) {
        this.dramaDesc = dramaDesc;
        this.tags = tags;
    }

    /**
     * Keeps exactly one of the list and the no-result panel visible.
     */
    private void setNoResultLayout(boolean isNoResult) {
        if (isNoResult) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_audio_info_recommend;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        // pageNum comes from BaseFragment and is sent as a string.
        params.putExtraParams("page_num", pageNum + "");
        // Sent through HttpUtils; the reply is handled by the inherited requestCallback.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/audio/info-recommend", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initInfo(String info) {
        TextUtils.isEmpty(info);
    }

    public void onThemeChanged() {
        // Background follows the app theme's white or black colour.
        recyclerViewLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }

    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        recyclerView.setPullRefreshEnabled(true);
        // Only the offline case changes visibility; when online, the visibility set by the layout
        // stays.
        if (!InternetUtils.internet(activity)) {
            setNoResultLayout(true);
        }
    }
}
