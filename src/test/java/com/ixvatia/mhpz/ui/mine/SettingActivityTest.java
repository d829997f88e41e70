/*
 * Walks every row of the settings screen in one test, after a guest login and a 300,000-byte file
 * placed in the cache directory. All rows are tapped on the same SettingActivity, with logout last
 * because it closes the screen. Each step checks what its row changed: an opened page, a stored
 * flag, a started intent, a deleted file, the app locale or the login state.
 */
package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixvatia.mhpz.AppScreens;
import com.suke.widget.SwitchButton;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.activity.DarkModeActivity;
import com.ixvatia.mhpz.ui.activity.SettingActivity;
import com.ixvatia.mhpz.ui.activity.TripartiteAuthActivity;
import com.ixvatia.mhpz.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

/** Settings (job 5): dark mode row, night switch, WeChat bind, clear cache, language, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppScreens {

    @Test
    public void rowsDoTheirJobs() throws IOException {
        Activity start = open(Activity.class, null).get();
        guestLogin(start);
        File cached = new File(start.getCacheDir(), "page.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // setLength makes a 300,000-byte file without writing any data, enough for the
            // clear-cache title to show a size containing 300.
            f.setLength(300_000);
        }
        SettingActivity settings = open(SettingActivity.class, null).get();
        assertEquals("跟随系统", ((TextView) settings.findViewById(R.id.activity_settings_dark_mode_text)).getText().toString());
        TextView clearCache = settings.findViewById(R.id.activity_settings_clear_cache_title);
        // The title is passed as the failure message, so a failed check shows the size text that
        // was displayed.
        assertTrue(clearCache.getText().toString(), clearCache.getText().toString().contains("300"));

        tap(settings, R.id.activity_settings_dark_mode_layout);
        next(settings, DarkModeActivity.class);

        ((SwitchButton) settings.findViewById(R.id.activity_settings_night_mode_SwitchButton)).toggle();
        // The switch's effect may be posted, so the main looper is idled for a second before the
        // night-mode flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(BWNApplication.applicationContext.isUseNightMode());

        tap(settings, R.id.activity_settings_account_safe_layout);
        // The started intent is inspected instead of opening the page, to check both its target
        // class and its isBind extra.
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(TripartiteAuthActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));

        tap(settings, R.id.activity_settings_clear_cache_layout);
        assertFalse(cached.exists());
        // The title no longer contains 300, so the size was recomputed after the file was removed.
        assertFalse(clearCache.getText().toString().contains("300"));

        // The language menu is a dialog whose content holds one container of entries; entry 2 is
        // picked below.
        tap(settings, R.id.activity_settings_language_layout);
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0))
                .getChildAt(2).performClick(); // 繁體中文
        assertEquals("zh-TW", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // Logout comes last because it ends the login and finishes the settings activity.
        tap(settings, R.id.activity_settings_logout);
        assertFalse(UserUtils.isLogin(settings));
        assertTrue(settings.isFinishing());
    }
}
