/*
 * Drives the novel store page of the boy channel inside a bare FragmentActivity under Robolectric
 * and checks what each kind of block opens when tapped. Every test starts from openStore, which
 * attaches a StoreFragment and waits until the block labelled "限时免费" is bound, so the blocks the
 * tests look up are already drawn. Blocks are found by label through the inherited block helper
 * and tapped with performClick. The screen that opens is read back with next or with the shadow
 * activity's next started intent, and the backend's recorded requests confirm which parameters
 * each tap sent.
 */
package com.ixvatia.mhpz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.BaseOptionActivity;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.DramaPlayActivity;
import com.ixvatia.mhpz.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The novel store page (boy channel) and what its blocks open: "more" and the rankings in
 * BaseOptionActivity, an item's detail screen, a drama's player, the ad row's link and the end of a block's
 * countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class StoreBlockActionsTest extends AppScreens {

    /**
     * The activity hosting the page; started intents are read from its shadow, and next(host, ...)
     * follows the screen it launched.
     */
    private FragmentActivity host;
    private StoreFragment store;

    @Before
    public void openStore() {
        host = open(FragmentActivity.class, null).get();
        store = new StoreFragment(0, 1);
        // commitNow attaches the fragment at once, so its view and recyclerView exist before
        // waitFor starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        // Waiting on one known label keeps the first lookup in each test from meeting a list that
        // has not yet been filled.
        waitFor(() -> block("限时免费") != null);
    }

    /**
     * Searches only this page's RecyclerView and returns null while the block is not bound, which
     * the waits in openStore and endedCountdownReloadsTheStore rely on.
     */
    private View block(String label) {
        return block(store.recyclerView, label);
    }

    /**
     * Casts without a check, so id must name a TextView inside row; if the id is absent,
     * findViewById returns null and getText throws NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moreOpensTheWholeBlockPaged() {
        block("主编力荐").findViewById(R.id.public_adapter_bottom_more_layout).performClick();
        BaseOptionActivity more = next(host, BaseOptionActivity.class);
        assertEquals(9, more.getIntent().getIntExtra("OPTION", 0));
        RecyclerView list = more.findViewById(R.id.public_recycleview);
        // The list holds only its footer row at first, so a count above 1 means the first page has
        // been drawn.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // recommend_id "1101" is the id sent for the "主编力荐" block; StoreTabTest expects the same
        // id in its refresh request.
        assertEquals("1101", backend.requests("/book/recommend-more").get(0).get("recommend_id"));
        assertEquals("主编力荐", more.titleText.getText().toString());
        // Ten of the block's items plus one footer row; every count in this class includes that
        // footer.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertEquals("the block's own items come first", "万古神帝", text(list.getChildAt(0), R.id.item_store_name));

        // Calling onScrollStateChanged with IDLE acts as the end of a user's scroll, which asks
        // for the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getItemCount() > 11);
        assertEquals("2", backend.requests("/book/recommend-more").get(1).get("page_num"));
        // Page 2 adds 5 items for 15 in all, and the footer switches to its no-more text because
        // nothing is left.
        assertEquals("15 items of the boy channel, appended", 15 + 1, list.getAdapter().getItemCount());
        assertEquals("没有更多了", text(more.getWindow().getDecorView(), R.id.sc_footer_text));
    }

    @Test
    public void rankingButtonOpensRankTabsThatSwitchAndPage() {
        block("男生榜单").findViewById(R.id.public_adapter_bottom_ranking_tv).performClick();
        BaseOptionActivity ranking = next(host, BaseOptionActivity.class);
        ListView tabs = ranking.findViewById(R.id.fragment_fenglei_left);
        RecyclerView list = ranking.findViewById(R.id.fragment_fenglei_right);
        // Both the four rank tabs and the first tab's rows must be present before any of them is
        // read.
        waitFor(() -> tabs.getCount() == 4 && list.getAdapter().getItemCount() > 1);
        assertEquals("1", backend.requests("/rank/index").get(0).get("channel_id"));
        assertEquals("按阅读人数排行", text(ranking.getWindow().getDecorView(), R.id.fragment_fenglei_right_head_tips));
        assertEquals("万古神帝", text(list.getChildAt(0), R.id.item_fenleipaihang_name));
        // Tapping the second row rather than the first checks that a row passes its own book id,
        // 113, to BookInfoActivity.
        list.getChildAt(1).findViewById(R.id.item_layout).performClick();
        Intent book = shadowOf(ranking).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(113L, book.getLongExtra("book_id", 0));

        // Selecting tab 1 fetches through /rank/book-list with rank_type "new", not through
        // /rank/index, which served the first tab.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        waitFor(() -> backend.requests("/rank/book-list").size() == 1 && list.getAdapter().getItemCount() > 1);
        assertEquals("new", backend.requests("/rank/book-list").get(0).get("rank_type"));
        assertEquals("最新上架的作品", text(ranking.getWindow().getDecorView(), R.id.fragment_fenglei_right_head_tips));
        assertEquals("盛唐长歌", text(list.getChildAt(0), R.id.item_fenleipaihang_name));

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The exact count of 16 (15 books plus the footer) makes the wait end only after page 2
        // has been appended.
        waitFor(() -> list.getAdapter().getItemCount() == 15 + 1);
        assertEquals("2", backend.requests("/rank/book-list").get(1).get("page_num"));
        assertEquals("没有更多了", text(ranking.getWindow().getDecorView(), R.id.sc_footer_text));
    }

    @Test
    public void tappedStoreItemOpensTheBook() {
        RecyclerView items = block("主编力荐").findViewById(R.id.public_adapter_top_recyclerView);
        items.getChildAt(0).performClick();
        Intent book = shadowOf(host).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(106L, book.getLongExtra("book_id", 0));
    }

    @Test
    public void serverImageAdRowOpensItsLink() {
        // Scans every bound row for a visible ad slot and keeps the last one found; if none is
        // visible, slot stays null and the click below fails the test.
        FrameLayout slot = null;
        for (int c = 0; c < store.recyclerView.getChildCount(); c++) {
            FrameLayout shown = store.recyclerView.getChildAt(c).findViewById(R.id.list_ad_view_layout);
            if (shown != null && shown.getVisibility() == View.VISIBLE) slot = shown;
        }
        // Child 0 is the view the ad row placed in its slot; its click passes the advert id and
        // the link to WebViewActivity.
        slot.getChildAt(0).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("store_banner", web.getStringExtra("advert_id"));
        assertEquals("https://example.com/activity", web.getStringExtra("url"));
    }

    @Test
    public void tappedDramaOfTheStoreOpensTheAppsPlayer() {
        RecyclerView items = block("热门短剧").findViewById(R.id.public_adapter_top_recyclerView);
        assertEquals(3, items.getChildCount());
        items.getChildAt(0).performClick();
        // next waits for the player to start, and the player then asks /drama/info for the tapped
        // drama, id 402.
        next(host, DramaPlayActivity.class);
        waitFor(() -> backend.requests("/drama/info").size() == 1);
        assertEquals("402", backend.requests("/drama/info").get(0).get("drama_id"));
    }

    @Test
    public void endedCountdownReloadsTheStore() {
        TextView countdown = block("限时免费").findViewById(R.id.public_adapter_countTime);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Only the initial load has been sent so far; the count rises only after the reload below.
        assertEquals(1, backend.requests("/book/store").size());

        String before = countdown.getText().toString();
        // Idling two seconds lets the countdown tick; hh:mm:ss strings of equal width sort in time
        // order, so a smaller string means less time left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("it counts down", countdown.getText().toString().compareTo(before) < 0);

        // Keeps the adapter drawn now; a redraw after the reload installs a new one, which is how
        // the wait below tells that the reload happened.
        RecyclerView.Adapter<?> drawn = ((RecyclerView) block("限时免费").findViewById(R.id.public_adapter_top_recyclerView)).getAdapter();
        // Moving the system clock a full day ahead carries the countdown past its end, which makes
        // the page reload the store.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // pages other test classes leave behind may reload too: this page's reload shows as its redraw
        waitFor(() -> block("限时免费") != null
                && ((RecyclerView) block("限时免费").findViewById(R.id.public_adapter_top_recyclerView)).getAdapter() != drawn);
        assertTrue(backend.requests("/book/store").size() > 1);
        // After the reload the block is drawn again with its countdown showing.
        assertEquals(View.VISIBLE, block("限时免费").findViewById(R.id.public_adapter_countTime).getVisibility());
    }
}
