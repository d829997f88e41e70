/*
 * Runs a search for one product type. initView restores the history saved under a key built from
 * productType and wires the word grid, the hot list and the paged result list. initData asks
 * /search/index for hot words and hot items, which initInfo loads into the panel. search records
 * the word in the history and starts at page 1; sendSearch posts keyword and pageNum to
 * /search/search; showResult replaces or appends results and switches from the panel to the
 * results or the empty view. search, the refresh and load-more callbacks and the error path all
 * share pageNum and keyword.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.OptionItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.HotSearchListAdapter;
import com.ixvatia.mhpz.ui.adapter.HotWordsAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.AdaptionGridViewNoMargin;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of one product type (extra "productType": 0 novel, 1 comic, 2 audio, 3 drama). Before a
 * search the panel shows the user's search history, or the hot words when there is none, and the
 * hot list; a search (IME action or a tapped word) shows the results, paged.
 */
public class SearchActivity extends BaseActivity {

    LinearLayout layout, searchLayout, noLayout;
    EditText searchEdit;
    ImageView activity_search_delete;
    TextView hotTitle, hotBookTv;
    SCRecyclerView recyclerView;
    AdaptionGridViewNoMargin gridView;
    RecyclerView activity_search_book_grid;
    NestedScrollView nestedScrollView;

    /**
     * The history keeps at most this many words, newest first; search trims anything past it.
     */
    private static final int HISTORY_SIZE = 10;
    /**
     * Read from the extra (0–3). backendType adds 1 to it, and historyKey gives each type its own
     * history.
     */
    private int productType;
    /**
     * The word of the current search. sendSearch sends it for every page, so refresh and load-more
     * repeat the last search even if the field text has changed since.
     */
    private String keyword = "";
    /**
     * history is loaded in initView from the per-type preference and written back after each
     * change; hotWords is filled from /search/index.
     */
    private final List<String> hotWords = new ArrayList<>(), history = new ArrayList<>();
    /**
     * The two adapters were built on these lists, so the lists are only cleared and refilled in
     * place, never replaced.
     */
    private final List<BaseBookComic> hotList = new ArrayList<>(), resultList = new ArrayList<>();
    private HotWordsAdapter hotWordsAdapter;
    private HotSearchListAdapter hotListAdapter, resultAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        productType = intent.getIntExtra("productType", 0);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(this));
        // The stored history is a JSON array of strings, with "[]" when nothing is saved; the null
        // check covers a stored value that parses to null.
        List<String> saved = gson.fromJson(ShareUitls.getUserString(this, historyKey(), "[]"), new TypeToken<List<String>>() {
        }.getType());
        if (saved != null) {
            history.addAll(saved);
        }
        // Starts empty; showWords fills it with a copy of history or hotWords.
        hotWordsAdapter = new HotWordsAdapter(this, new ArrayList<>());
        gridView.setAdapter(hotWordsAdapter);
        // A tapped word, whether from history or hot words, runs the same search as a typed one.
        gridView.setOnItemClickListener((parent, view, position, id) -> search(hotWordsAdapter.getItem(position)));

        activity_search_book_grid.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the hot list scrolls together with the NestedScrollView
        // around it instead of on its own.
        activity_search_book_grid.setNestedScrollingEnabled(false);
        hotListAdapter = new HotSearchListAdapter(this, hotList, productType, false, null);
        activity_search_book_grid.setAdapter(hotListAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new HotSearchListAdapter(this, resultList, productType, true, null);
        recyclerView.setAdapter(resultAdapter, true);
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same keyword from page 1; showResult clears the list
                // when pageNum is 1.
                pageNum = 1;
                sendSearch();
            }

            @Override
            public void onLoadMore() {
                // pageNum moves forward before the request; onErrorResponse steps it back, so a
                // failed page is requested again next time.
                pageNum++;
                sendSearch();
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action runs a search; any other action returns false so its
            // default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString().trim());
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activity_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Shows the history grid at once; the hot words and hot list arrive later through
        // initInfo.
        showHotPanel();
        searchEdit.requestFocus();
        // post waits until the focused field is attached to its window, because an immediate
        // showSoftInput can be ignored.
        searchEdit.post(() -> ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT));
    }

    /** product_type of the backend: 1 novel, 2 comic, 3 audio, 4 drama. */
    private String backendType() {
        // Example: productType 1 gives "2".
        return String.valueOf(productType + 1);
    }

    private String historyKey() {
        // Example: productType 2 gives "search_history_2".
        return "search_history_" + productType;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("product_type", backendType());
        HttpUtils.getInstance().sendRequestRequestParams(this, "/search/index", params.generateParamsJson(), requestCallback);
    }

    /** The hot words and the hot list: {hot_word:[names], list:[items]}. */
    private static class SearchIndex {
        /**
         * Gson fills these by field name, so the names must match the reply's keys.
         */
        List<String> hot_word;
        List<BaseBookComic> list;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initInfo(String json) {
        // A missing key leaves its field null, and the matching list keeps its old contents. A
        // reply with only hot_word therefore keeps the earlier hot list.
        SearchIndex index = gson.fromJson(json, SearchIndex.class);
        if (index == null) {
            return;
        }
        if (index.hot_word != null) {
            hotWords.clear();
            hotWords.addAll(index.hot_word);
        }
        if (index.list != null) {
            hotList.clear();
            hotList.addAll(index.list);
            hotListAdapter.notifyDataSetChanged();
        }
        // The hot list heading shows only when the list has items.
        hotBookTv.setVisibility(hotList.isEmpty() ? View.GONE : View.VISIBLE);
        // Refreshes the grid so the hot words appear when the history is empty.
        showWords();
    }

    /** The grid shows the history with its clear button, or the hot words when there is none. */
    private void showWords() {
        boolean hasHistory = !history.isEmpty();
        hotTitle.setText(hasHistory ? R.string.search_history : R.string.layout_search_hot_words);
        findViewById(R.id.clear_search_history).setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        // Passes a copy, so later changes to history from search or clear reach the grid only when
        // showWords runs again.
        hotWordsAdapter.setDataList(new ArrayList<>(hasHistory ? history : hotWords));
        hotWordsAdapter.notifyDataSetChanged();
    }

    private void showHotPanel() {
        // Returns to the state before a search: the panel is shown and the results and empty view
        // are hidden, while resultList and keyword stay as they were.
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noLayout.setVisibility(View.GONE);
        showWords();
    }

    /** Searches the word from page 1 and puts it first in the stored history. */
    private void search(String word) {
        // The callers have already trimmed the word; an empty or null word does nothing.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        keyword = word;
        // Sets the text only when it differs, as with a tapped word. setText also fires
        // afterTextChanged, which shows the delete icon, and the cursor goes to the end.
        if (!word.equals(searchEdit.getText().toString())) {
            searchEdit.setText(word);
            searchEdit.setSelection(word.length());
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // Removing and then inserting at 0 moves a repeated word to the front without a duplicate.
        // Example: [a, b, c] and searching b gives [b, a, c].
        history.remove(word);
        history.add(0, word);
        // Cuts from the end: an 11th word removes the oldest one, at index 10.
        while (history.size() > HISTORY_SIZE) {
            history.remove(HISTORY_SIZE);
        }
        ShareUitls.putUserString(this, historyKey(), gson.toJson(history));
        // A new search starts at page 1, so showResult replaces the list instead of appending.
        pageNum = 1;
        sendSearch();
    }

    private void sendSearch() {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("product_type", backendType());
        params.putExtraParams("keyword", keyword);
        params.putExtraParams("page_num", "" + pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(this, "/search/search", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A response that parses to null is treated in showResult as the last page.
                showResult(gson.fromJson(response, OptionItem.class));
            }

            @Override
            public void onErrorResponse(String msg) {
                // Undoes the step from onLoadMore; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Calling both stops whichever indicator, refresh or load-more, is running.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showResult(OptionItem item) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Page 1 replaces the results; later pages are appended.
        if (pageNum == 1) {
            resultList.clear();
        }
        if (item != null && item.list != null) {
            resultList.addAll(item.list);
        }
        // Example: current_page 3 of total_page 3 is the last page, so load-more turns off and the
        // footer shows app_no_more; page 2 of 3 leaves load-more on with an empty footer.
        boolean last = item == null || item.current_page >= item.total_page;
        recyclerView.setLoadingMoreEnabled(!last);
        recyclerView.setFootViewText(last ? LanguageUtil.getString(this, R.string.app_no_more) : "");
        resultAdapter.notifyDataSetChanged();
        nestedScrollView.setVisibility(View.GONE);
        // When there are no results, the empty layout shows instead of the list.
        recyclerView.setVisibility(resultList.isEmpty() ? View.GONE : View.VISIBLE);
        noLayout.setVisibility(resultList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onSearchClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_delete:
                // Clearing the text hides the delete icon through the watcher; the last keyword
                // and results are kept but hidden.
                searchEdit.setText("");
                showHotPanel();
                break;
            case R.id.activity_search_back:
            case R.id.activity_search_cancel:
                finish();
                break;
            case R.id.clear_search_history:
                history.clear();
                // Stores "[]", the same form that initView parses.
                ShareUitls.putUserString(this, historyKey(), "[]");
                showWords();
                break;
        }
    }
}
