/*
 * Shows an audio book's episode list as a bottom sheet and pages it from the server's
 * /audio/catalog endpoint. pageNum, reverse and list are shared by the load-more listener, the
 * order toggle and the response callbacks. A load-more raises pageNum, a toggle resets it to 1,
 * and loadPage sends whatever the fields hold at that moment. Page 1 replaces the list, later
 * pages append to it, and the callbacks ignore results once the views are unbound.
 */
package com.ixvatia.mhpz.ui.audio.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.model.BookChapter;
import com.ixvatia.mhpz.model.ChapterPage;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.CatalogAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An audio book's episodes in a bottom sheet: the count, an order toggle (正序 / 倒序, the icon
 * flips), the list paged by pulling up, its empty state, and close.
 */
@SuppressLint("NonConstantResourceId")
public class AudioBookCatalogDialogFragment extends DialogFragment {

    LinearLayout linearLayout;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ImageView catalogOrderImg;
    RelativeLayout noResultLayout;
    /**
     * Index 0 shows the episode count and index 1 the order label.
     */
    List<TextView> catalogTexts;
    /**
     * Zero means no audio book was given.
     */
    private long audioId;
    /**
     * The 1-based page number of the latest request. Load-more raises it before asking, and a
     * failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * false sends order 1 and true sends order 2. The toggle flips it and restarts from page 1.
     */
    private boolean reverse;
    private final List<BookChapter> list = new ArrayList<>();
    private CatalogAdapter adapter;
    private Unbinder unbinder;

    /** Needed by the framework to re-create the dialog; without an audio book it closes itself. */
    public AudioBookCatalogDialogFragment() {
    }

    public AudioBookCatalogDialogFragment(long audioId) {
        this.audioId = audioId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_audio_catalog, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new CatalogAdapter(list, requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        // Only load-more is used. Pull-down refresh is off, so page 1 is reloaded only through the
        // order toggle.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadPage();
        });
        if (audioId == 0) {
            dismissAllowingStateLoss();
        } else {
            loadPage();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is placed at the bottom, full width with wrapped height, in onStart, once the
        // dialog's window exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound views, and the response callbacks test recyclerView to learn
        // that the view is gone.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void loadPage() {
        ReaderParams params = new ReaderParams(requireActivity());
        params.putExtraParams("audio_id", audioId);
        params.putExtraParams("page_num", "" + pageNum);
        params.putExtraParams("order", reverse ? "2" : "1");
        // Captures the page this request is for. A reply whose page no longer matches pageNum is
        // dropped, for example page 2 arriving after a toggle has reset pageNum to 1.
        final int asked = pageNum;
        HttpUtils.getInstance().sendRequestRequestParams(requireActivity(), "/audio/catalog", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (recyclerView == null || asked != pageNum) return;
                ChapterPage page = HttpUtils.getGson().fromJson(response, ChapterPage.class);
                // Page 1 clears the list before adding, so a first load or a toggle replaces the
                // list, while later pages append.
                if (asked == 1) list.clear();
                if (page.list != null) list.addAll(page.list);
                adapter.notifyDataSetChanged();
                catalogTexts.get(0).setText(getString(R.string.info_episodes, page.total_chapters));
                // Reaching the last page, for example current_page 3 of total_page 3, stops
                // load-more. Otherwise the footer just finishes, and the next pull asks for the
                // next page.
                if (page.current_page >= page.total_page) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(String msg) {
                if (recyclerView == null) return;
                // Undoes the increment made by load-more, so the next pull asks for the same page
                // again. Page 1 stays 1.
                if (pageNum > 1) pageNum--;
                smartRefreshLayout.finishLoadMore();
                noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    void onCatalogClick(View view) {
        // Every click that is not on the close layout is taken as the order toggle.
        if (view.getId() == R.id.dialog_audio_close_layout) {
            dismissAllowingStateLoss();
            return;
        }
        reverse = !reverse;
        catalogTexts.get(1).setText(reverse ? R.string.layout_order_reverse : R.string.layout_order_positive);
        // A vertical scale of -1 turns the order icon upside down for reverse order.
        catalogOrderImg.setScaleY(reverse ? -1 : 1);
        pageNum = 1;
        // Clears the no-more-data state left by the previous order's last page, so load-more works
        // again for the new order.
        smartRefreshLayout.setNoMoreData(false);
        loadPage();
    }
}
