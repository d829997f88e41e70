/*
 * Lists a book's chapters in pages from /book/catalog. initView builds the adapter over the shared
 * list, and initData asks for the page in pageNum. initInfo merges each returned page into that
 * list, stores every chapter with ObjectBoxUtils and stops load-more on the last page. setNoResult
 * then swaps between the list and the empty layout.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.BookChapter;
import com.ixvatia.mhpz.model.ChapterPage;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.CatalogAdapter;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录: a book's chapters, page by page; the chapters seen are kept on the device (the share card
 * reads their titles). Until chapters come it shows the empty state.
 */
@SuppressLint("NonConstantResourceId")
public class BookCatalogFragment extends BaseFragment {

    RelativeLayout layout;
    SCRecyclerView scRecyclerView;
    LinearLayout noResultLayout;
    TextView noResultText;
    private long bookId;
    /**
     * Shared with CatalogAdapter, which is notified after each change rather than given a new
     * list.
     */
    private List<BookChapter> list;
    private CatalogAdapter adapter;

    /** Needed by the framework to re-create the fragment; it then has no book. */
    public BookCatalogFragment() {
    }

    public BookCatalogFragment(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        initSCRecyclerView(scRecyclerView, 1, 0);
        adapter = new CatalogAdapter(list, activity);
        scRecyclerView.setAdapter(adapter, true);
        setNoResult();
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("page_num", "" + pageNum);
        httpUrl = "/book/catalog";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        ChapterPage page = gson.fromJson(json, ChapterPage.class);
        // A first page replaces what is shown and turns load-more back on, which an earlier last
        // page may have turned off.
        if (pageNum == 1) {
            list.clear();
            scRecyclerView.setLoadingMoreEnabled(true);
        }
        // A page without a list adds nothing, so the empty state stays if it is the first page.
        if (page.list != null) {
            for (BookChapter chapter : page.list) {
                ObjectBoxUtils.addData(chapter);
            }
            list.addAll(page.list);
        }
        // With total_page 3 the third page disables load-more and shows the no-more footer; an
        // empty book reporting total_page 0 stops after page 1.
        if (page.current_page >= page.total_page) {
            scRecyclerView.setLoadingMoreEnabled(false);
            scRecyclerView.setFootViewText(getString(R.string.app_no_more));
        }
        adapter.notifyDataSetChanged();
        setNoResult();
    }

    private void setNoResult() {
        scRecyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
