/*
 * Checks, under Robolectric, that a BaseActivity subclass asking for the top bar gets the title
 * resource it names in the top bar, its own layout in the content area, and EventBus delivery
 * while it lives. The single test sets the screen up, posts an event, taps back, destroys it and
 * then checks it is no longer registered.
 */
package com.ixvatia.mhpz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixvatia.mhpz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screen frame BaseActivity: top bar with title and back, and EventBus while the screen lives. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A minimal screen: only initContentView sets anything, the top-bar flags and title resource
     * that the test then checks against the shown views; the other hooks stay empty.
     */
    public static class TitledScreen extends BaseActivity {
        /**
         * Events received by onEvent in arrival order, so the test can compare the whole list at
         * once.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public int initContentView() {
            useTopBar = true;
            useTitle = true;
            titleResId = R.string.welfare_reward_history;
            return R.layout.sc_recycler_footer;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initInfo(String json) {
        }

        /**
         * The test never registers the screen itself, so an event arriving here shows the frame
         * registered it during setup.
         */
        @Subscribe
        public void onEvent(String event) {
            seen.add(event);
        }
    }

    @Test
    public void topBarScreenHearsEventsWhileItLives() {
        ActivityController<TitledScreen> controller = Robolectric.buildActivity(TitledScreen.class).setup();
        TitledScreen screen = controller.get();
        assertEquals(screen.getString(R.string.welfare_reward_history), ((TextView) screen.findViewById(R.id.public_sns_topbar_title)).getText().toString());
        // titleText must be the very view shown in the top bar, not some other TextView.
        assertSame(screen.titleText, screen.findViewById(R.id.public_sns_topbar_title));
        assertNotNull("the screen's layout sits in the content area", screen.findViewById(R.id.sc_footer_text));

        EventBus.getDefault().post("refresh");
        assertEquals(List.of("refresh"), screen.seen);

        screen.findViewById(R.id.public_sns_topbar_back_img).performClick();
        assertTrue(screen.isFinishing());
        // Finishing alone is not enough; the screen is taken through destroy before checking it
        // left EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }
}
