/*
 * Exercises the drama tab, search, favourites and the detail player against a drama catalogue with
 * three free episodes per drama. Views are found by their visible text through a depth-first walk
 * of the view tree, and every click is followed by idling the main looper. The RecyclerView is
 * measured and laid out by hand at 480 by 1600 so its rows are bound before they are searched.
 * Each locked-episode path checks that episode 4 stays locked when no ad can be shown.
 */
package com.ixvatia.mhpz.ui.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The drama screens on the drama SDK stand-in (catalogue dramas.json, 3 free episodes). */
@RunWith(RobolectricTestRunner.class)
public class DramaScreensTest {

    /**
     * Runs every task queued on the main looper so click results and posted updates are in place
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text contains s, or null. */
    private static TextView text(View root, String s) {
        // The node is tested before its children, and children are walked in index order, so the
        // match returned is the first in depth-first order.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View root, String s) {
        // If no view holds s, text returns null and this throws, failing the test at the click
        // itself.
        text(root, s).performClick();
        idle();
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_data);
        // An exact 480 by 1600 pass binds the rows that fit, so text lookups see them; it is
        // redone on every call, so rows changed since the last call are rebound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void dramaTabPlaysTappedDramaAndUnlockFailsWithoutAdsClosingTheLoadingScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment tab = new DramaHomeFragment();
        // commitNow attaches the tab synchronously; the idle that follows lets its list load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        View root = tab.requireView();
        assertNotNull(text(root, "霸道总裁的契约妻子"));

        // Tapping a title starts it at episode 1 of 60, and three presses of next go from episode
        // 1 to episode 4, the first locked one.
        click(root, "重生之逆袭人生");
        assertNotNull(text(root, "重生之逆袭人生  第1集/共60集"));
        click(root, "下一集");
        click(root, "下一集");
        click(root, "下一集");

        // Episode 4 is locked: the app confirms, opens its loading screen and runs the reward task,
        // which finds no ad on any try; the episode stays locked.
        Intent loading = shadowOf(host).getNextStartedActivity();
        // The loading screen is built from the very intent the app started; it is already
        // finishing after setup because the unlock found no ad.
        assertEquals(DramaLoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertNotNull(text(root, "第4集未解锁"));
        DramaLoadingActivity screen = Robolectric.buildActivity(DramaLoadingActivity.class, loading).setup().get();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchFindsByTitleAndOpensTheRowsEpisode() {
        SearchDramaActivity a = Robolectric.buildActivity(SearchDramaActivity.class).setup().get();
        // Advances the looper 300 ms so tasks the screen posted with short delays have run before
        // typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EditText input = a.findViewById(R.id.et_search);
        // Robolectric's activity reports focus only through its shadow.
        shadowOf(a).setCurrentFocus(input);

        // Input of only spaces counts as empty and shows a toast asking for a drama name.
        input.setText("  ");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入短剧名称", ShadowToast.getTextOfLatestToast());

        // A title with no match puts the empty-row text in the list.
        input.setText("没有这部剧");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertNotNull(text(list(a), "暂无相关短剧"));

        // "重生" matches titles that contain it; a title without it is left out.
        input.setText("重生");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        RecyclerView rv = list(a);
        assertNull(text(rv, "暂无相关短剧"));
        assertNotNull(text(rv, "重生之商界女王"));
        assertNotNull(text(rv, "重生七零小娇妻"));
        assertNull(text(rv, "山村小神医"));

        // The row is two parents above its title text; clicking it opens the detail screen with id
        // 1001 and the row's progress, episode index 1.
        View row = (View) text(rv, "重生之逆袭人生").getParent().getParent();
        assertEquals("看到第1集 · 共60集", ((TextView) row.findViewById(R.id.item_drama_progress)).getText().toString());
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001L, open.getLongExtra("id", 0));
        assertEquals(1, open.getIntExtra("dramaIndex", 0));

        // Cancel finishes the search screen.
        a.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouritesFollowThePlayerAndDetailUnlockKeepsLockedWithoutAds() {
        // Before anything is favourited, the list shows its empty text under the "收藏" title.
        DramaCollectListActivity empty = Robolectric.buildActivity(DramaCollectListActivity.class).setup().get();
        idle();
        assertEquals("收藏", ((TextView) empty.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(text(list(empty), "尚未收藏短剧"));

        Intent detail = new Intent().putExtra("id", 1003L).putExtra("dramaIndex", 1);
        // Drama 1003 is opened directly at episode 1 through extras; tapping the favourite button
        // switches it to the collected label.
        DramaDetailActivity player = Robolectric.buildActivity(DramaDetailActivity.class, detail).setup().get();
        idle();
        click(root(player), "收藏");
        assertNotNull(text(root(player), "已收藏"));

        // A second list screen, built after favouriting, shows the drama at episode 1 of 45.
        DramaCollectListActivity favourites = Robolectric.buildActivity(DramaCollectListActivity.class).setup().get();
        idle();
        assertNotNull(text(list(favourites), "看到第1集 · 共45集"));

        // The player's play events (DramaPlayEvent) move the listed row on.
        click(root(player), "下一集");
        // The list built earlier updates without being rebuilt; its row now opens the player at
        // index 2.
        assertNotNull(text(list(favourites), "看到第2集 · 共45集"));
        ((View) text(list(favourites), "山村小神医").getParent().getParent()).performClick();
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(1003L, open.getLongExtra("id", 0));
        assertEquals(2, open.getIntExtra("dramaIndex", 0));

        // Two more presses reach episode 4, which stays locked: the detail player starts no
        // loading screen and keeps running.
        click(root(player), "下一集");
        click(root(player), "下一集");
        assertNotNull(text(root(player), "第4集未解锁"));
        assertNull(shadowOf(player).getNextStartedActivity());
        assertFalse(player.isFinishing());
    }
}
