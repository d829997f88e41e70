package com.ixvatia.mhpz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app's own player on drama 401 (60 episodes) of the backend stand-in, for user 7. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest extends AppScreens {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        ShareUitls.putString(context, "token", "token-7");
        ShareUitls.putString(context, "uid", "7");
    }

    /** Runs the main looper (frames, HTTP answers, player events) until done() or 10 s. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds; the assert after the loop fails the test if the condition is still
        // false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String mediaOf(DramaPlayActivity a) {
        // The URI of the media item the player currently holds; tests compare its tail with the
        // expected episode file.
        return a.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private ActivityController<DramaPlayActivity> open() throws InterruptedException {
        ActivityController<DramaPlayActivity> c = open(DramaPlayActivity.class,
                new Intent(context, DramaPlayActivity.class).putExtra("drama_id", 401L));
        // playerView is set once the first page is bound, so by then the drama info has arrived
        // and a page is up.
        settle(() -> c.get().playerView != null);
        return c;
    }

    @Test
    public void playsTheSavedEpisodeFromItsSavedPositionAndTapPauses() throws Exception {
        // The stored 2_30000 makes the screen open at episode index 2, titled 第3集 with file
        // 401003, and the seek bar at 30.
        ShareUitls.putUserString(context, "4017", "2_30000");
        ActivityController<DramaPlayActivity> c = open();
        DramaPlayActivity a = c.get();
        assertEquals("401", backend.requests("/drama/info").get(0).get("drama_id"));

        assertEquals(2, a.episodePosition);
        assertEquals("第3集", a.toolbarTitle.getText().toString());
        assertTrue(mediaOf(a).endsWith("/media/drama/401003.wav"));
        Player player = a.playerView.getPlayer();
        assertTrue(player.getPlayWhenReady());
        // The player view's parent is the episode page that holds the seek bar and the pause and
        // collect controls.
        View page = (View) a.playerView.getParent();
        assertEquals(30, ((SeekBar) page.findViewById(R.id.drama_seek_bar)).getProgress());
        settle(player::isPlaying);

        // Tapping the video area pauses: playWhenReady turns false and the pause icon shows.
        page.findViewById(R.id.video_parent_rl).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pause_play_iv).getVisibility());

        a.findViewById(R.id.drama_toolbar_back_iv).performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // Leaving writes the progress back under the same key; only the episode index is fixed,
        // the position depends on how far playback ran.
        assertTrue(ShareUitls.getUserString(context, "4017", "").startsWith("2_"));
        // Runs ButterKnife's re-enable post: its click guard is static, so left pending it blocks later tests' clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field of ExoPlayer's own player behind the app's SimpleExoPlayer. */
    private static Object exo(Player player, String name) throws ReflectiveOperationException {
        // SimpleExoPlayer keeps the inner player in its field "player"; the requested field is
        // then read from that inner object.
        Field field = SimpleExoPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        Object impl = field.get(player);
        field = impl.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(impl);
    }

    @Test
    public void aPageBackFromTheCacheListensOnceAndARecycledRowsPlayerIsReleased() throws Exception {
        DramaPlayActivity a = open().get();
        PlayerView first = a.playerView;
        Player player = first.getPlayer();
        // Listener count before paging: going to page 1 and back must reuse the same cached page
        // without adding a listener.
        int heard = ((ListenerSet<?>) exo(player, "listeners")).size();
        a.playListRv.scrollToPosition(1);
        settle(() -> a.episodePosition == 1);
        a.playListRv.scrollToPosition(0);
        settle(() -> a.episodePosition == 0);
        assertSame(first, a.playerView);
        assertEquals(heard, ((ListenerSet<?>) exo(player, "listeners")).size());

        // Scrolls forward by twos until the first page's player changes, which happens once its
        // row is recycled; bounded by the 60 episodes.
        for (int i = 2; i < 60 && first.getPlayer() == player; i += 2) {
            int to = i;
            a.playListRv.scrollToPosition(to);
            settle(() -> a.episodePosition == to);
        }
        assertNotSame(player, first.getPlayer());
        // The old player must be released, not just detached from the view.
        assertTrue((Boolean) exo(player, "playerReleased"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void favouriteTogglesAndThePauseIconIsSizedInDp() throws Exception {
        DramaPlayActivity a = open().get();
        View page = (View) a.playerView.getParent();
        ImageView collect = page.findViewById(R.id.drama_item_collect_iv);
        collect.performClick();
        // getCreatedFromResId tells which mipmap the icon was loaded from, so each tap is seen to
        // flip it.
        assertEquals(R.mipmap.drama_collected_icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        assertEquals(R.mipmap.drama_collect_icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
        // 7% of the screen's width in dp, in pixels of this 3x screen
        float dp = (float) (ScreenSizeUtils.getInstance(a).getScreenWidthDP() * 0.07);
        assertEquals(ImageUtil.dp2px(a, dp), page.findViewById(R.id.pause_play_iv).getLayoutParams().width);
    }

    @Test
    public void detailsShowTheDramaAndThePickedEpisodePlays() throws Exception {
        ActivityController<DramaPlayActivity> c = open();
        DramaPlayActivity a = c.get();
        assertEquals("第1集", a.toolbarTitle.getText().toString());

        ((View) a.playerView.getParent()).findViewById(R.id.drama_episode_info_layout_line01).performClick();
        // Details are started for a result; the test opens that intent itself, as the system
        // would.
        Intent toDetails = shadowOf(a).getNextStartedActivityForResult().intent;
        DramaDetailsActivity details = open(DramaDetailsActivity.class, toDetails).get();
        assertEquals("闪婚后总裁掉马了", details.nameTv.getText().toString());
        assertEquals("全60集 · 5230000次播放", details.infoTv.getText().toString());
        assertTrue(details.tagsTv.getText().toString().contains("甜宠"));
        assertEquals("60集全", details.totalEpisodeTv.getText().toString());
        assertEquals("闪婚对象竟是首富。", details.descTv.getText().toString());

        RecyclerView episodes = details.findViewById(R.id.drama_details_episode_list_rv);
        // An exact 2000×400 measure and layout makes the list create its rows, so position 5
        // exists for findViewByPosition.
        episodes.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        episodes.layout(0, 0, 2000, 400);
        // the playing episode's cell, reused for another episode, looks like the others
        RecyclerView.ViewHolder cell = episodes.getAdapter().createViewHolder(episodes, 0);
        episodes.getAdapter().bindViewHolder(cell, 0);
        // Bound to episode 0, the playing one, the cell's background is dimmed to 0.2; rebinding
        // it to 7 must restore 1 and clear the playing icon.
        assertEquals(0.2f, cell.itemView.findViewById(R.id.drama_episode_bg_iv).getAlpha(), 0.001);
        episodes.getAdapter().bindViewHolder(cell, 7);
        assertEquals(1f, cell.itemView.findViewById(R.id.drama_episode_bg_iv).getAlpha(), 0.001);
        assertNull(((ImageView) cell.itemView.findViewById(R.id.drama_episode_playing_icon)).getDrawable());
        View sixth = episodes.getLayoutManager().findViewByPosition(5);
        assertEquals("6", ((TextView) sixth.findViewById(R.id.drama_episode_number_tv)).getText().toString());
        sixth.findViewById(R.id.drama_episode_bg_iv).performClick();
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // The result is handed back and the screen paused and resumed as on return, after which
        // index 5, 第6集 with file 401006, plays.
        shadowOf(a).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        c.pause().resume();
        assertEquals(5, a.episodePosition);
        settle(() -> "第6集".equals(a.toolbarTitle.getText().toString()));
        assertTrue(mediaOf(a).endsWith("/media/drama/401006.wav"));
    }
}
