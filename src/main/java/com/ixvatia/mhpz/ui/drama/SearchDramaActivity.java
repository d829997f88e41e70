/*
 * Searches short dramas through the DJX SDK and lists the results in pages of OFFSET_SIZE.
 * Pressing Enter with non-blank text starts a search at page 1. The adapter's load-more hook
 * raises the shared page counter and runs the same search again. Results replace or extend the
 * adapter's list, and an empty first page shows a message instead. Tapping a row opens
 * DramaDetailActivity with that drama's id and index, and DramaPlayEvent messages from EventBus
 * update the stored index of the matching row.
 */
package com.ixvatia.mhpz.ui.drama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.ixvatia.mhpz.databinding.ActivitySearchDramaBinding;
import com.ixvatia.mhpz.model.DramaPlayEvent;
import com.ixvatia.mhpz.ui.drama.adapter.DramaCollectionAdapter;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.StatusBarUtils;
import com.ixvatia.mhpz.viewmodel.NoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDramaActivity extends BaseActivityNew<NoViewModel, ActivitySearchDramaBinding> implements View.OnClickListener {


    /**
     * Serves both as the page size requested from the SDK and as the threshold for ending paging:
     * any page shorter than 20 items ends load-more.
     */
    public static final int OFFSET_SIZE = 20;
    private DramaCollectionAdapter dramaCollectionAdapter;
    private View emptyView;
    /**
     * Counts from 1 and is shared by every search. Enter resets it to 1, load-more raises it, and
     * a failed request lowers it again.
     */
    private int page = 1;

    /**
     * Clears the list first so that the empty view is shown. The view is inflated on the first
     * call and reused on later calls.
     */
    private void showEmptyView() {
        dramaCollectionAdapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_loadsir_empty, null);
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无相关短剧");
        }
        dramaCollectionAdapter.setEmptyView(emptyView);
    }

    private void showKeyBoard() {
        binding.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is checked so that a screen already closing during the 200 ms delay does
                // not take focus or open the keyboard.
                if (!isFinishing()) {
                    binding.etSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) binding.etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_drama;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setToolbarVisible(false);
        setEventBus(true);
        binding.setOnClickListener(this);
        // Moves the top bar down by the status bar's height so that it sits below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.topView.setLayoutParams(layoutParams);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        dramaCollectionAdapter = new DramaCollectionAdapter(new ArrayList<>());
        binding.rvData.setAdapter(dramaCollectionAdapter);
        dramaCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchDramaActivity.this, DramaDetailActivity.class);
                // The tapped item's id and index are read from the adapter's current data at that
                // position.
                intent.putExtra("id", dramaCollectionAdapter.getData().get(position).id);
                intent.putExtra("dramaIndex", dramaCollectionAdapter.getData().get(position).index);
                startActivity(intent);
            }
        });
        dramaCollectionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, because startSearch reads the field. For
                // example, after page 1 the next scroll asks for page 2.
                page += 1;
                startSearch();
            }
        });
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacting only on ACTION_UP makes one Enter press start one search, not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Text that is blank after trimming shows a prompt and does not search.
                    if (!TextUtils.isEmpty(binding.etSearch.getEditableText().toString().trim())) {
                        page = 1;
                        startSearch();
                    } else {
                        MyToast.Toast(SearchDramaActivity.this, "请输入短剧名称");
                    }
                }

                // Returning false lets the text field still handle the key itself.
                return false;
            }
        });
        showKeyBoard();
    }

    private void startSearch() {
        // The query is read and trimmed from the field on every call, so load-more pages use the
        // text in the field at that moment.
        DJXSdk.service().searchDrama(binding.etSearch.getEditableText().toString().trim(), true, page,
                OFFSET_SIZE, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onError(@NonNull DJXError djxError) {
                        // The failed page is asked for again when the user taps the load-more row.
                        if (page > 1) {
                            // For example, if page 3 fails, page goes back to 2, so the next
                            // load-more asks for page 3 again. A failure on page 1 leaves it at 1.
                            page--;
                        }
                        dramaCollectionAdapter.getLoadMoreModule().loadMoreFail();
                        MyToast.ToastError(SearchDramaActivity.this, R.string.MyToast_request_fail);
                    }

                    @Override
                    public void onSuccess(List<? extends DJXDrama> list, @Nullable DJXOthers djxOthers) {
                        // The first page replaces whatever was listed before, and later pages are
                        // appended to it.
                        if (page == 1) {
                            dramaCollectionAdapter.setList(list);
                        } else {
                            dramaCollectionAdapter.addData(list);
                        }
                        // A full page of 20 keeps load-more open, while a shorter page, such as 7
                        // items, marks the end.
                        if (list.size() < OFFSET_SIZE) {
                            dramaCollectionAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            dramaCollectionAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Only an empty first page shows the message. An empty later page just
                        // ends paging.
                        if (page == 1 && list.size() == 0) {
                            showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view is handled, and it closes the screen.
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDramaPlayEvent(DramaPlayEvent dramaPlayEvent) {
        // EventBus runs this on the main thread. It updates the first row whose id matches and
        // refreshes only that row.
        if (dramaCollectionAdapter != null&&dramaCollectionAdapter.getData().size()>0) {
            for (int i = 0; i < dramaCollectionAdapter.getData().size(); i++) {
                if (dramaCollectionAdapter.getData().get(i).id == dramaPlayEvent.id) {
                    dramaCollectionAdapter.getData().get(i).index = dramaPlayEvent.index;
                    dramaCollectionAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

}
