/*
 * Builds the classify tab container with type 2 and takes its first page, the novel
 * ClassifyFragment. That page is checked against the requests recorded for the category-index
 * path. Rows and filter labels are found by walking the list's view tree. `tap` clicks a label,
 * waits for one more request and returns that request's parameters. The tests cover the channel
 * chosen from the stored sex setting, filters resetting to page one, recreating the host, loading
 * more up to the last page with pull to refresh, the no-result text, and opening a work.
 */
package com.ixvatia.mhpz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.MyRadioButton;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The classify tab's page of novels, as the tab container makes it, against the backend stand-in: filter rows, filtering,
 * paging, the no-result text and opening a work.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest extends AppScreens {

    /**
     * Every novel page request goes to this path, and counting its recorded requests is how each
     * test knows a reload happened.
     */
    private static final String PATH = "/book/category-index";
    private ActivityController<FragmentActivity> screen;
    private FragmentActivity activity;
    private ClassifyFragment page;

    @Before
    public void openHost() {
        screen = open(FragmentActivity.class, null);
        activity = screen.get();
    }

    /** The classify tab (a container with one page per product type); its first page is novels. */
    private void open() {
        Public_main_fragment tab = new Public_main_fragment(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // fragmentList is read right after commitNow; the wait ends at the first non-empty list of
        // names, so callers start with page one shown.
        page = (ClassifyFragment) tab.fragmentList.get(0);
        waitFor(() -> !shown().isEmpty());
    }

    /** Names of the works the list shows. */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // all collects every descendant into the given list; only name views are kept, in
        // traversal order.
        for (View v : all(page.recyclerView, new ArrayList<>())) {
            if (v.getId() == R.id.item_store_name) names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    private MyRadioButton label(String text) {
        for (View v : all(page.recyclerView, new ArrayList<>())) {
            // Returns null when no label matches, so label also serves to test that a filter is
            // absent.
            if (v instanceof MyRadioButton && text.contentEquals(((MyRadioButton) v).getText())) return (MyRadioButton) v;
        }
        return null;
    }

    private Map<String, String> tap(String text) {
        // Counting before the click picks out exactly the request the click causes, even when
        // earlier ones are recorded.
        int before = backend.requests(PATH).size();
        label(text).performClick();
        waitFor(() -> backend.requests(PATH).size() > before);
        return backend.requests(PATH).get(before);
    }

    @Test
    public void femaleUserGetsFemaleChannelAndFilterRows() {
        // A stored sex of 2 makes the first request use channel_id "2", checks the 女频 label, and
        // gives that channel's genre rows: 古言 present, 武侠 absent.
        ShareUitls.putInt(activity, "sex", 2);
        open();
        Map<String, String> first = backend.requests(PATH).get(0);
        assertEquals("2", first.get("channel_id"));
        assertEquals("1", first.get("page_num"));
        assertTrue(label("女频").isChecked());
        assertTrue(label("全部").isChecked());
        assertTrue(label("古言") != null && label("武侠") == null);
        assertEquals(View.GONE, page.noResultText.getVisibility());
    }

    @Test
    public void choosingFiltersReloadsPageOneAndChannelRebuildsRows() {
        open();
        // A filter choice keeps the others and resets page_num to 1; 完结 is sent as finished "2".
        Map<String, String> sent = tap("完结");
        assertEquals("2", sent.get("finished"));
        assertEquals("1", sent.get("page_num"));
        assertTrue(label("完结").isChecked());
        page.onThemeChanged(); // the rows are rebuilt in the new colours with the choice kept
        assertTrue(label("完结").isChecked());

        // Switching channel keeps the finished filter and rebuilds the genre rows, so 古言 appears
        // and 武侠 goes.
        sent = tap("女频");
        assertEquals("2", sent.get("channel_id"));
        assertEquals("2", sent.get("finished"));
        waitFor(() -> label("古言") != null);
        assertNull(label("武侠"));
    }

    @Test
    public void recreatedScreenRestoresTheTabAndItsComicPage() {
        open();
        // The tab also loads its comic page once; recreating the activity restores the tab and
        // that page, giving a second request on each path.
        waitFor(() -> backend.requests("/comic/list").size() == 1);
        screen.recreate();
        waitFor(() -> backend.requests("/comic/list").size() == 2);
        assertEquals(2, backend.requests(PATH).size());
    }

    @Test
    public void loadMoreAppendsUntilTheLastPage() {
        open();
        RecyclerView list = page.recyclerView;
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last row and then reporting the idle scroll state is what triggers
        // load-more.
        list.scrollToPosition(firstPage - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // page 2 appends the last 5 of the 15 novels
        waitFor(() -> backend.requests(PATH).size() == 2 && list.getAdapter().getItemCount() == firstPage + 5);
        assertEquals("2", backend.requests(PATH).get(1).get("page_num"));

        // 15 novels in the male channel: page 2 is the last, so no third page is asked for.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        allSent();
        assertEquals(2, backend.requests(PATH).size());

        // pull to refresh asks for page 1 again and shows it alone
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair is an action and a y value: a drag from y 10 to 400 at x 10 pulls the list
        // down from the top, which starts a refresh.
        for (int[] move : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 10}, {android.view.MotionEvent.ACTION_MOVE, 400}, {android.view.MotionEvent.ACTION_UP, 400}}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, move[0], 10, move[1], 0);
            list.onTouchEvent(event);
            event.recycle();
        }
        // After the refresh the list holds page one alone, back to its first item count.
        waitFor(() -> backend.requests(PATH).size() == 3 && list.getAdapter().getItemCount() == firstPage);
        assertEquals("1", backend.requests(PATH).get(2).get("page_num"));
    }

    @Test
    public void emptyAnswerShowsNoResultText() {
        open();
        // 武侠 together with 连载 matches no novels, so the page shows the no-result string; tapping a
        // 全部 label brings works back and hides it.
        tap("武侠");
        tap("连载");
        waitFor(() -> page.noResultText.getVisibility() == View.VISIBLE);
        assertTrue(shown().isEmpty());
        assertEquals(activity.getString(R.string.app_noresult), page.noResultText.getText().toString());
        tap("全部");
        waitFor(() -> page.noResultText.getVisibility() == View.GONE);
        assertFalse(shown().isEmpty());
    }

    @Test
    public void tappingAWorkOpensItsInfoScreen() {
        open();
        // The first name view belongs to the first row; climbing parents until the RecyclerView
        // reaches the row item itself, whose click opens BookInfoActivity for book 106.
        View row = page.recyclerView.findViewById(R.id.item_store_name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixvatia.mhpz.ui.activity.BookInfoActivity", started.getComponent().getClassName());
        assertEquals(106L, started.getLongExtra("book_id", 0));
    }
}
