/*
 * Shows a vertical pull-to-refresh list that is swapped for a no-result panel when the device is
 * offline at setup. initView prepares the list and checks connectivity, and initData posts the
 * current page number to the "/audio/info-recommend" endpoint, leaving the response to the
 * inherited request callback. The three view fields are filled by
 * DramaInfoEpisodeFragment_ViewBinding and set back to null by its unbind, so they can only be
 * used between those two calls.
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
import com.ixvatia.mhpz.model.DramaEpisode;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.InternetUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DramaInfoEpisodeFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout recyclerViewLayout;

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_audio_info_noResult)
    NestedScrollView noResultLayout;

    /**
     * Set only by the two-argument constructor, so after the no-argument constructor the list is
     * null and the id is 0.
     */
    private List<DramaEpisode> episodeList;
    private long episodeId;

    @Override
    public int initContentView() {
        return R.layout.fragment_audio_info_recommend;
    }

    @Override
    public void initInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
        }
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(context);
        // The request carries the page number as a string, taken from the pageNum field inherited
        // from BaseFragment.
        params.putExtraParams("page_num", pageNum + "");
        HttpUtils.getInstance().sendRequestRequestParams(context, "/audio/info-recommend", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        recyclerView.setPullRefreshEnabled(true);
        // If there is no connection when the view is set up, the list is hidden and the no-result
        // panel is shown instead.
        if (!InternetUtils.internet(context)) {
            setNoResultLayout(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps exactly one of the list and the no-result panel visible: true shows the panel, and
     * false shows the list.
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

    public void onThemeChanged() {
        // Repaints the list container's background with the colour for the current theme.
        recyclerViewLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Android needs a public no-argument constructor so that it can recreate the fragment by
     * itself.
     */
    public DramaInfoEpisodeFragment() {
    }

    public DramaInfoEpisodeFragment(List<DramaEpisode> episodeList,long episodeId) {
        this.episodeList = episodeList;
        this.episodeId = episodeId;
    }
}
