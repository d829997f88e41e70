/*
 * Tests of the store's search screen: hot words and hot list on opening, typed and tapped
 * searches, opening a book, and the search history. Each test gets a screen opened in the @Before
 * method; start() can open more, and these share stored preferences, which is how the history
 * carries over. The qualifiers give a tall screen so all rows get laid out, because the
 * RecyclerView lookups used here return null for rows that are off screen. Requests are checked
 * through the inherited backend's record, keyed by path.
 */
package com.ixvatia.mhpz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.NumberUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * The store's search screen as the search icon opens it (extra productType of the novel page),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchActivityTest extends AppScreens {

    /**
     * The screen opened before each test; some tests open further instances with start() and keep
     * using this one too.
     */
    private SearchActivity screen;

    @Before
    public void openSearch() {
        screen = start();
    }

    /**
     * Returns only when both the hot-word grid and the hot list have items, so tests never read an
     * empty screen while the first answer is still on its way.
     */
    private SearchActivity start() {
        Intent intent = new Intent().putExtra("productType", 0);
        SearchActivity activity = open(SearchActivity.class, intent).get();
        waitFor(() -> activity.gridView.getCount() > 0 && activity.activity_search_book_grid.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Builds the grid adapter's view for the position instead of reading a laid-out child, so it
     * works whether or not that cell is on screen.
     */
    private String word(int position) {
        return ((TextView) screen.gridView.getAdapter().getView(position, null, screen.gridView)).getText().toString();
    }

    /**
     * Works only for rows already laid out; for any other position the holder is null and this
     * throws.
     */
    private TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types the word and presses the keyboard's search key; waits for the answer. */
    private void typeAndSearch(String word) {
        // Counts the earlier requests so the wait below needs a new one and cannot pass on a
        // previous search's answer.
        int before = backend.requests("/search/search").size();
        screen.recyclerView.setVisibility(View.GONE); // the answer shows one of the two again
        screen.noLayout.setVisibility(View.GONE);
        screen.searchEdit.setText(word);
        screen.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> backend.requests("/search/search").size() > before
                && (screen.recyclerView.getVisibility() == View.VISIBLE || screen.noLayout.getVisibility() == View.VISIBLE));
    }

    @Test
    public void openShowsHotWordsHotListAndKeyboard() {
        // The screen was opened with productType 0, but the index request must carry product_type
        // "1".
        assertEquals("1", backend.requests("/search/index").get(0).get("product_type"));
        assertEquals(8, screen.gridView.getCount());
        assertEquals("万古神帝", word(0));
        assertEquals("热门搜索", screen.hotTitle.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.clear_search_history).getVisibility());
        RecyclerView hot = screen.activity_search_book_grid;
        assertEquals(10, hot.getAdapter().getItemCount());
        // The hot list is ranked: the first row shows "1" and its badge background is visible.
        assertEquals("1", row(hot, 0, R.id.item_search_serial_num_text).getText().toString());
        assertEquals(View.VISIBLE, hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_search_serial_num_bg).getVisibility());
        assertTrue(screen.searchEdit.hasFocus());
        assertTrue(shadowOf(screen.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void typedSearchShowsResultsAndEmptyAnswerShowsNoResult() {
        typeAndSearch("仙");
        Map<String, String> sent = backend.requests("/search/search").get(0);
        assertEquals("仙", sent.get("keyword"));
        assertEquals("1", sent.get("page_num"));
        assertEquals(View.GONE, screen.nestedScrollView.getVisibility());
        // The adapter holds one row more than the three expected results.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount() - 1);
        View first = screen.recyclerView.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) first.findViewById(R.id.item_search_name)).getText().toString().contains("仙"));
        // A result row reuses the hot-list layout but must hide the rank badge.
        assertEquals("results carry no rank badge", View.GONE, first.findViewById(R.id.item_search_serial_num_bg).getVisibility());

        typeAndSearch("没有这本书");
        assertEquals(View.VISIBLE, screen.noLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    @Test
    public void tappedHotWordIsSearched() {
        String hot = word(2);
        // Clicking cell 2 must search that cell's word and also copy it into the search box.
        screen.gridView.performItemClick(null, 2, 2);
        waitFor(() -> screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(hot, backend.requests("/search/search").get(0).get("keyword"));
        assertEquals(hot, screen.searchEdit.getText().toString());
        View first = screen.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(hot, ((TextView) first.findViewById(R.id.item_search_name)).getText().toString());
    }

    @Test
    public void tappedResultOrHotItemOpensItsBook() {
        View hotRow = screen.activity_search_book_grid.findViewHolderForAdapterPosition(0).itemView;
        // The reader count is built with the app's own formatter, so the expected text follows any
        // change to that formatter.
        assertEquals(NumberUtils.numberParseUnit("5620000") + "书友在读", ((TextView) hotRow.findViewById(R.id.item_search_other_info)).getText().toString());
        hotRow.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The first hot row opens BookInfoActivity for book 106, and the first result for "剑出青云"
        // opens book 102.
        assertEquals(106L, opened.getLongExtra("book_id", 0));

        typeAndSearch("剑出青云");
        screen.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(102L, opened.getLongExtra("book_id", 0));
    }

    @Test
    public void deleteReturnsToPanelClearEmptiesHistoryCancelAndBackClose() {
        typeAndSearch("星河夜行");
        // Deleting the typed text must bring back the panel, now titled as history, holding only
        // the word just searched.
        screen.findViewById(R.id.activity_search_delete).performClick();
        assertEquals("", screen.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, screen.nestedScrollView.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals("搜索历史", screen.hotTitle.getText().toString());
        assertEquals("星河夜行", word(0));
        assertEquals(1, screen.gridView.getCount());

        // A fresh screen reads the same stored history; clearing it turns the panel back to the
        // eight hot words and hides the clear button, and a further new screen shows hot words
        // too.
        SearchActivity again = start();
        assertEquals("the history is kept for the next visit", "星河夜行", ((TextView) again.gridView.getAdapter().getView(0, null, again.gridView)).getText().toString());
        again.findViewById(R.id.clear_search_history).performClick();
        assertEquals("热门搜索", again.hotTitle.getText().toString());
        assertEquals(8, again.gridView.getCount());
        assertEquals(View.GONE, again.findViewById(R.id.clear_search_history).getVisibility());
        assertEquals("热门搜索", start().hotTitle.getText().toString());

        // Cancel finishes the second screen; back finishes the first one opened in setup.
        again.findViewById(R.id.activity_search_cancel).performClick();
        assertTrue(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // a second tap comes in a later frame
        screen.findViewById(R.id.activity_search_back).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
