/*
 * Exercises the bookstore tab, a Public_main_fragment built with 1, whose pager holds store pages
 * for novels, comics and audio at indices 0 to 2 and a drama page at index 3. openTab waits until
 * page 0 shows "主编力荐", page 1 "人气漫画" and page 2 "爆款有声", so all three store pages have answered
 * before any test runs. Helpers find a block by page index and label and count what its top and
 * bottom lists show. The tests check the layout each block style gives, pull-to-refresh, the
 * boy/girl switch that reloads all store pages, the restyling of tabs and header icons on a page
 * change, and a block's change button.
 */
package com.ixvatia.mhpz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The bookstore tab (Public_main_fragment(1)) as the user sees it: its store pages and their blocks, the boy/girl
 * switch, the tab restyle on page change and a block's "换一换".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class StoreTabTest extends AppScreens {

    private FragmentActivity host;
    private Public_main_fragment tab;

    @Before
    public void openTab() {
        host = open(FragmentActivity.class, null).get();
        tab = new Public_main_fragment(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> block(0, "主编力荐") != null && block(1, "人气漫画") != null && block(2, "爆款有声") != null);
    }

    private StoreFragment page(int i) {
        // The pager's fragment is cast straight to StoreFragment; the tests call this only for
        // indices 0 to 2.
        return (StoreFragment) tab.fragmentList.get(i);
    }

    private View block(int i, String label) {
        return block(page(i).recyclerView, label);
    }

    /** Items a block's top (or bottom) list shows; 0 when that list is hidden. */
    private int items(View block, int listId) {
        RecyclerView list = block.findViewById(listId);
        // A list with no adapter also counts as 0, so a style that never fills its bottom list
        // reads 0 rather than throwing.
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    private int top(int i, String label) {
        return items(block(i, label), R.id.public_adapter_top_recyclerView);
    }

    private int bottom(int i, String label) {
        return items(block(i, label), R.id.public_adapter_bottom_recyclerView);
    }

    /**
     * Reads only the rows that are laid out, not the adapter's count, so it relies on the class's
     * 4000dp-high window to give every row room.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int c = 0; c < list.getChildCount(); c++) {
            out.add(((TextView) list.getChildAt(c).findViewById(R.id.item_store_name)).getText().toString());
        }
        return out;
    }

    private TextView title(int i) {
        // Each tab's custom view holds the title TextView whose size, colour and typeface the
        // restyle tests read.
        return (TextView) tab.publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
    }

    private static void touch(View list, int action, float y) {
        // obtain takes downTime, eventTime, action, x, y and metaState; x stays at 10 and only y
        // changes, and each event is recycled after it is dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        list.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void storePagesShowTheirChannelsBlocksByStyleAndPullReloads() {
        // Each store page asks its own endpoint for channel "1", the channel the tab starts on.
        assertEquals("1", backend.requests("/book/store").get(0).get("channel_id"));
        assertEquals("1", backend.requests("/comic/store").get(0).get("channel_id"));
        // novel styles 1, 3, 5, 7: 3 in a grid; 3 in a grid + 3 in a list; 10 ranked; the list of 5
        assertEquals(3, top(0, "主编力荐"));
        assertEquals(0, bottom(0, "主编力荐"));
        assertEquals(3, top(0, "热门连载"));
        assertEquals(3, bottom(0, "热门连载"));
        assertEquals(10, top(0, "男生榜单"));
        assertEquals(View.VISIBLE, block(0, "男生榜单").findViewById(R.id.public_adapter_bottom_ranking_tv).getVisibility());
        assertEquals(5, top(0, "限时免费"));
        // audio style 6 scrolls 6 sideways; comic styles 1, 2, 3: 4 in two columns, 6 in three, 1 wide + 3
        assertEquals(6, top(2, "悬疑探险"));
        assertEquals(4, top(1, "人气漫画"));
        assertEquals(6, top(1, "热血战斗"));
        assertEquals(1, top(1, "完结精选"));
        assertEquals(3, bottom(1, "完结精选"));
        assertEquals("万古神帝", names(block(0, "主编力荐").findViewById(R.id.public_adapter_top_recyclerView)).get(0));

        // pull to refresh: the answer is drawn anew
        RecyclerView.Adapter<?> drawn = ((RecyclerView) block(0, "主编力荐").findViewById(R.id.public_adapter_top_recyclerView)).getAdapter();
        // Down at y 10, a move to y 400 and up give a 390-pixel downward pull, which starts the
        // list's refresh.
        touch(page(0).recyclerView, MotionEvent.ACTION_DOWN, 10);
        touch(page(0).recyclerView, MotionEvent.ACTION_MOVE, 400);
        touch(page(0).recyclerView, MotionEvent.ACTION_UP, 400);
        // The wait needs both the second request and the end of refreshing, so the blocks are not
        // read while the old answer is still drawn.
        waitFor(() -> backend.requests("/book/store").size() == 2 && !page(0).recyclerView.isRefreshing());
        assertEquals("1", backend.requests("/book/store").get(1).get("channel_id"));
        waitFor(() -> block(0, "主编力荐") != null
                && ((RecyclerView) block(0, "主编力荐").findViewById(R.id.public_adapter_top_recyclerView)).getAdapter() != drawn);
    }

    @Test
    public void sexSwitchFlipsToTheGirlChannelOnceAndReloadsEveryStorePage() {
        // One click switches the channel from 1 to 2 and reloads every store page.
        tab.mFragmentStoreSex.performClick();
        waitFor(() -> backend.requests("/audio/store").size() == 2 && block(0, "精品推荐") != null);
        for (String path : new String[]{"/book/store", "/comic/store", "/audio/store"}) {
            // Index 1 is the reload sent by the switch; index 0 was the load from openTab with
            // channel 1.
            assertEquals(path, "2", backend.requests(path).get(1).get("channel_id"));
        }
        // The choice is stored under "sex", read here with a default of 1, so 2 means the switch
        // was saved.
        assertEquals(2, ShareUitls.getInt(host, "sex", 1));
        assertEquals(R.mipmap.sex_channel_woman, shadowOf(tab.mFragmentStoreSex.getDrawable()).getCreatedFromResId());
        // Only one toast is expected, even though three pages reload.
        assertEquals("one switch, one toast", 1, ShadowToast.shownToastCount());
        assertEquals(host.getString(R.string.StoreFragment_towoman), ShadowToast.getTextOfLatestToast());
        // the girl blocks, styles 2, 4, 6: 6 in a grid; 1 in a list + 3 in a grid; 6 sideways
        assertEquals(6, top(0, "精品推荐"));
        assertEquals(1, top(0, "甜宠专区"));
        assertEquals(3, bottom(0, "甜宠专区"));
        assertEquals(6, top(0, "新书抢先看"));
        assertNotNull(block(2, "女生爱听"));
    }

    @Test
    public void rowsRedrawnForTheOtherChannelDropTheEarlierBlocksChangeAndCountdown() {
        tab.mFragmentStoreSex.performClick();
        waitFor(() -> backend.requests("/audio/store").size() == 2 && block(0, "新书抢先看") != null && block(2, "女生榜单") != null);
        // rows of "热门连载" and "经典评书", which can refresh: the girl blocks there can't
        assertEquals(View.GONE, block(0, "新书抢先看").findViewById(R.id.public_adapter_top_change_layout).getVisibility());
        assertEquals(View.GONE, block(2, "女生榜单").findViewById(R.id.public_adapter_top_change_layout).getVisibility());

        // A second click switches back to channel 1, which is why /comic/store reaches its third
        // request.
        tab.mFragmentStoreSex.performClick();
        waitFor(() -> backend.requests("/comic/store").size() == 3 && block(1, "热血战斗") != null);
        // the row of "暖心治愈", whose countdown ran
        TextView countdown = block(1, "热血战斗").findViewById(R.id.public_adapter_countTime);
        // Two seconds of idling would change the text of a running countdown, so unchanged text
        // together with GONE shows that the earlier timer no longer ticks.
        String shown = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals("stopped", shown, countdown.getText().toString());
    }

    @Test
    public void selectedPageRestylesTitlesAndHeaderIconsPerPageKind() {
        // Selecting page 3 enlarges its title to 22sp in white bold, turns the other titles gray,
        // and swaps the sex switch and search icon for the drama collection and search icons.
        tab.fragmentPubicMainViewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // getTextSize is in pixels; dividing by scaledDensity gives sp, compared within 0.01.
        assertEquals(22f, title(3).getTextSize() / host.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(ContextCompat.getColor(host, R.color.white), title(3).getCurrentTextColor());
        assertEquals(Typeface.DEFAULT_BOLD, title(3).getTypeface());
        assertEquals(ContextCompat.getColor(host, R.color.gray_10), title(0).getCurrentTextColor());
        assertEquals(View.GONE, tab.mFragmentStoreSex.getVisibility());
        assertEquals(View.GONE, tab.fragment_store_search_img.getVisibility());
        assertEquals(View.VISIBLE, tab.fragment_drama_collection.getVisibility());
        assertEquals(View.VISIBLE, tab.fragment_drama_search.getVisibility());

        // Back on a store page, the selected title is black and bold, page 3 returns to 18sp gray,
        // and the store header icons come back.
        tab.fragmentPubicMainViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContextCompat.getColor(host, R.color.black), title(1).getCurrentTextColor());
        assertEquals(Typeface.DEFAULT_BOLD, title(1).getTypeface());
        assertEquals(18f, title(3).getTextSize() / host.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(ContextCompat.getColor(host, R.color.gray_9), title(3).getCurrentTextColor());
        assertEquals(View.VISIBLE, tab.mFragmentStoreSex.getVisibility());
        assertEquals(View.VISIBLE, tab.fragment_store_search_img.getVisibility());
        assertEquals(View.GONE, tab.fragment_drama_collection.getVisibility());
        assertEquals(View.GONE, tab.fragment_drama_search.getVisibility());
    }

    @Test
    public void changeSpinsAndRedrawsTheBlockFromTheRefreshAnswer() {
        View block = block(0, "主编力荐");
        RecyclerView shown = block.findViewById(R.id.public_adapter_top_recyclerView);
        List<String> before = names(shown);
        block.findViewById(R.id.public_adapter_top_change_layout).performClick();
        // The spin starts on the click itself, before any answer arrives.
        assertTrue(block.findViewById(R.id.public_adapter_top_change_img).getAnimation() instanceof RotateAnimation);
        // The names must differ from before, so the wait ends only once the refresh answer is
        // drawn; a size of 3 shows the block keeps its grid size.
        waitFor(() -> backend.requests("/book/refresh").size() == 1 && names(shown).size() == 3 && !names(shown).equals(before));
        assertEquals("1101", backend.requests("/book/refresh").get(0).get("recommend_id"));
        assertEquals(3, shown.getAdapter().getItemCount());
    }
}
