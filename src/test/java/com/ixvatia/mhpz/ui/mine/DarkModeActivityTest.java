/*
 * Checks the dark mode screen and how choosing dark affects the main screen. Both tests turn off
 * the follow-system switch, idle a second until the manual choices show, pick dark and compare
 * background colours before and after. followSystemAgain resets AppCompat's default night mode
 * after each test because that setting is static and outlasts the activities.
 */
package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixvatia.mhpz.AppScreens;
import com.suke.widget.SwitchButton;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.DarkModeActivity;
import com.ixvatia.mhpz.ui.activity.MainActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.utils.SystemUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Dark mode (job 6): follow the system, or choose ordinary / dark; stored, applied, recoloured. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeActivityTest extends AppScreens {

    @After
    public void followSystemAgain() {
        // Without this reset the next test in the same process would start in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static int background(View view) {
        // Assumes a plain colour background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void manualDarkIsStoredAppliedAndRecolours() {
        DarkModeActivity screen = open(DarkModeActivity.class, null).get();
        View manual = screen.findViewById(R.id.activity_dark_mode_manual_layout);
        assertEquals(View.GONE, manual.getVisibility());

        ((SwitchButton) screen.findViewById(R.id.activity_dark_mode_system_SwitchButton)).toggle();
        // One second of idling lets the delayed main-thread work that follows the toggle run
        // before the manual layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, manual.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_dark_mode_ordinary_image).getVisibility());
        View layout = screen.findViewById(R.id.activity_dark_mode_layout);
        // The colour before dark is chosen, kept so the change can be shown.
        int light = background(layout);

        tap(screen, R.id.activity_dark_mode_dark_layout);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SystemUtil.getDarkMode());
        assertTrue(SystemUtil.isAppDarkMode(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_dark_mode_dark_image).getVisibility());
        assertNotEquals(light, background(layout));
    }

    @Test
    public void darkModeRecoloursTheMainScreensMineTab() {
        MainActivity main = open(MainActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idle();
        View header = main.findViewById(R.id.fragment_mine_header), tabBar = main.findViewById(R.id.activity_main_RadioGroup);
        int light = background(header);
        DarkModeActivity screen = open(DarkModeActivity.class, null).get();
        ((SwitchButton) screen.findViewById(R.id.activity_dark_mode_system_SwitchButton)).toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, R.id.activity_dark_mode_dark_layout);
        // The main screen opened earlier is recoloured without being reopened; its header takes
        // ColorsUtil's app background colour, and the tab bar matches it.
        assertNotEquals(light, background(header));
        assertEquals(ColorsUtil.getAppBgWhiteOrBlackColor(screen), background(header));
        assertEquals(background(header), background(tabBar));
    }
}
