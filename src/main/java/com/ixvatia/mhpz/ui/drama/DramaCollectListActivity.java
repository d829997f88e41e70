/*
 * Shows the user's favourited dramas as a paged list from the DJX SDK, opens the detail screen
 * when a row is tapped, and keeps each row's episode index up to date while the user watches. The
 * field page is shared state: the load-more listener raises it before calling initData again,
 * onError lowers it again, and onSuccess uses page == 1 to choose between replacing and appending
 * rows. The callbacks in initData use dramaCollectionAdapter, so initView must create the adapter
 * before any response arrives. onDramaPlayEvent takes the DramaPlayEvent that DramaDetailActivity
 * posts on each play and rewrites the index of the matching row.
 */
package com.ixvatia.mhpz.ui.drama;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base2.BaseActivityNew;
import com.ixvatia.mhpz.databinding.ActivityDramaCollectionBinding;
import com.ixvatia.mhpz.model.DramaPlayEvent;
import com.ixvatia.mhpz.ui.drama.adapter.DramaCollectionAdapter;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.viewmodel.NoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
public class DramaCollectListActivity extends BaseActivityNew<NoViewModel, ActivityDramaCollectionBinding> implements View.OnClickListener {


    /**
     * Holds the DJXDrama rows. Its load-more module drives paging, and its data list is read by
     * the click handler and by onDramaPlayEvent.
     */
    private DramaCollectionAdapter dramaCollectionAdapter;

    /**
     * 1-based page number sent to getFavorList. Load-more adds one to it and a failed request
     * takes that back.
     */
    private int page = 1;

    /**
     * Page size sent with each request. A reply shorter than this is treated as the last page.
     */
    private int limit = 20;

    /**
     * Inflated on the first empty result and kept, so later calls to showEmptyView reuse the same
     * view.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drama_collection;
    }

    @Override
    protected void initData() {
        // The callbacks read page when the reply comes back, so page must not change while a
        // request is still pending.
        DJXSdk.service().getFavorList(page, limit, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onError(@NonNull DJXError djxError) {
                // The failed page is asked for again when the user taps the load-more row.
                if (page > 1) {
                    page--;
                }
                // Puts the load-more row into its failed state, which lets the user retry.
                dramaCollectionAdapter.getLoadMoreModule().loadMoreFail();
                MyToast.ToastError(DramaCollectListActivity.this, R.string.MyToast_request_fail);
            }

            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, @Nullable DJXOthers djxOthers) {

                // Page 1 replaces the whole list, for example the first 20 favourites; page 2
                // appends the next rows after those 20.
                if (page == 1) {
                    dramaCollectionAdapter.setList(djxDramas);
                } else {
                    dramaCollectionAdapter.addData(djxDramas);
                }
                // With limit 20, a reply of 7 rows ends paging. A full reply of 20 rows lets one
                // more page be asked for, and if that page comes back empty, 0 < 20 ends paging
                // there.
                if (djxDramas.size() < limit) {
                    dramaCollectionAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    dramaCollectionAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // The empty view is shown only when the first page is empty; an empty later page
                // only ends paging.
                if (page == 1 && djxDramas.size() == 0) {
                    showEmptyView();
                }
            }
        });
    }

    private void showEmptyView() {
        // Clears the rows so the adapter shows the empty view in their place.
        dramaCollectionAdapter.setList(new ArrayList<>());
        if (emptyView == null) {

            // Inflated with no parent; the adapter attaches it once setEmptyView is called.
            emptyView = LayoutInflater.from(this).inflate(R.layout.layout_loadsir_empty, null);
            TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
            tv_empty.setText("尚未收藏短剧");
        }
        dramaCollectionAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initView() {
        setToolbarVisible(true);
        setEventBus(true);
        setTitle("收藏");
        // A vertical list with one favourite per row.
        binding.rvData.setLayoutManager(new LinearLayoutManager(DramaCollectListActivity.this));
        dramaCollectionAdapter = new DramaCollectionAdapter(new ArrayList<>());
        binding.rvData.setAdapter(dramaCollectionAdapter);
        dramaCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(DramaCollectListActivity.this, DramaDetailActivity.class);
                // Passes the drama id and the episode index stored on the row, so the detail
                // screen starts at that episode. DramaDetailActivity reads "id" as a long and uses
                // 1 when "dramaIndex" is missing.
                intent.putExtra("id", dramaCollectionAdapter.getData().get(position).id);
                intent.putExtra("dramaIndex", dramaCollectionAdapter.getData().get(position).index);
                startActivity(intent);
            }
        });
        dramaCollectionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Move to the next page before initData so the request asks for it; onError moves
                // back if the request fails.
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Delivered on the main thread because it changes adapter data and calls notifyItemChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDramaPlayEvent(DramaPlayEvent event) {
        // Events can arrive before the adapter exists or while the list is empty; both cases are
        // ignored.
        if (dramaCollectionAdapter == null || dramaCollectionAdapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < dramaCollectionAdapter.getData().size(); i++) {

            // Only the first row with a matching id is updated. Its index then changes, so the
            // next tap opens the episode played last.
            if (dramaCollectionAdapter.getData().get(i).id == event.id) {
                dramaCollectionAdapter.getData().get(i).index = event.index;
                dramaCollectionAdapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
