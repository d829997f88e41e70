/*
 * Robolectric tests that follow the app from its launcher screen to the main screen: the consent
 * dialogs, the first-start screen, the start-page countdown and the return to the foreground. Each
 * test seeds preferences through ShareUitls or settings through the inherited backend. It opens
 * screens with the inherited open helper, then checks the intents that Robolectric's shadow
 * application recorded as started. Robolectric does not launch those intents, so a test that
 * follows one opens the next screen itself. Tests that need consent already given call agreed()
 * before opening any screen.
 */
package com.ixvatia.mhpz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.ui.fragment.Public_main_fragment;
import com.ixvatia.mhpz.ui.push.PushBeanManager;
import com.ixvatia.mhpz.ui.view.CustomScrollViewPager;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** From the launcher screen to the main screen, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppScreens {

    /**
     * The Robolectric application, used by every helper, so preferences, SDK start-up and the
     * started-activity queue all go through one context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Answers the base class's hook with false, so a test starts with no consent and the launcher
     * shows its consent dialog unless the test calls agreed() first.
     */
    @Override
    protected boolean consented() {
        return false;
    }

    /**
     * Takes the next intent off the shadow application's started-activity queue, or null if none
     * is queued; each call consumes one, so a test keeps the result when it needs it twice.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes the consent and first-launch flags directly; every caller passes false, which lets
     * the launcher go on without the first-start screen.
     */
    private void agreed(boolean first) {
        ShareUitls.putBoolean(app, "IsShowAccessPermission", false);
        ShareUitls.putBoolean(app, "isfirst", first);
        // As a process started after the consent does.
        BWNApplication.applicationContext.initSdk();
    }

    /**
     * Idles the main looper first so the fragment transaction that shows the dialog has run;
     * without that the lookup by tag returns null.
     */
    private DialogFragment consentDialog(SplashActivity splash, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Before the OK tap no lifecycle listener exists; the tap must create it and the object box
     * store, fetch check-setting once and store the answer under "Update".
     */
    @Test
    public void firstLaunchAsksConsentThenShowsFirstStartOnce() {
        SplashActivity splash = open(SplashActivity.class, null).get();
        assertNull(BWNApplication.applicationContext.activityLifecycleListener);
        DialogFragment dialog = consentDialog(splash, "AuthorityDialogFragment");
        dialog.getView().findViewById(R.id.dialog_authority_ok).performClick();
        assertTrue(Constant.isAgreeUser(app));
        assertNotNull(BWNApplication.applicationContext.activityLifecycleListener);
        assertNotNull(BWNApplication.applicationContext.getBoxStore());
        // A one-element array lets the waitFor lambda keep the intent it consumed; nextStarted
        // removes it from the queue, so calling it again after the wait would return null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(FirstStartActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, backend.requests("/service/check-setting").size());
        assertTrue(ShareUitls.getString(app, "Update", "").contains("system_setting"));

        // FirstStartActivity is opened by hand because the recorded intent is never launched.
        FirstStartActivity firstStart = open(FirstStartActivity.class, null).get();
        firstStart.findViewById(R.id.activity_first_start_go).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The next launch skips both the consent and the first-start screen.
        open(SplashActivity.class, null);
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isDefaultOpen", false));
    }

    @Test
    public void firstLaunchReachesTheMainScreenWithoutTheStartPage() {
        // The backend answers check-setting with these two settings, and the launch must reach the
        // main screen with no start page in between.
        backend.setting("system_setting", "{\"check_status\":0}");
        backend.setting("start_page", "{\"skip_type\":1}");
        ActivityController<SplashActivity> splash = open(SplashActivity.class, null);
        consentDialog(splash.get(), "AuthorityDialogFragment").getView().findViewById(R.id.dialog_authority_ok).performClick();
        // peekNextStartedActivity leaves the intent on the queue, so next() below can still use
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        FirstStartActivity firstStart = next(splash.get(), FirstStartActivity.class);
        // The splash is paused and stopped as it would be once the first-start screen covers it,
        // and USE_AD_HOME must already be set at that point.
        splash.pause().stop();
        assertTrue(ShareUitls.getBoolean(app, "USE_AD_HOME", false));
        firstStart.findViewById(R.id.activity_first_start_go).performClick();
        next(firstStart, MainActivity.class);
        // Nothing more is queued after the main screen, so no start page was launched on the way.
        assertNull(nextStarted());
    }

    /**
     * The first cancel only swaps in a second dialog tagged "AuthorityDialogFragmentAgain", whose
     * cancel button reads as the exit text; only that second cancel finishes the splash, and
     * consent stays unset.
     */
    @Test
    public void decliningTwiceClosesTheApp() {
        SplashActivity splash = open(SplashActivity.class, null).get();
        consentDialog(splash, "AuthorityDialogFragment").getView().findViewById(R.id.dialog_authority_cancel).performClick();
        DialogFragment again = consentDialog(splash, "AuthorityDialogFragmentAgain");
        TextView cancel = again.getView().findViewById(R.id.dialog_authority_cancel);
        assertEquals(app.getString(R.string.AuthorityDialog_exit), cancel.getText().toString());
        assertFalse(splash.isFinishing());
        cancel.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(Constant.isAgreeUser(app));
    }

    @Test
    public void offlineStartUsesTheStoredSettingsAndGoesToTheMainScreen() {
        // The stored "Update" string replaces the network answer here, because the connectivity
        // shadow reports no active network.
        agreed(false);
        ShareUitls.putString(app, "Update", "{\"system_setting\":{\"check_status\":0},\"start_page\":{\"skip_type\":0}}");
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(SplashActivity.class, null);
        // One idle is enough: with no network the launcher decides without waiting on any request,
        // and the request list is read only after allSent().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        allSent();
        assertTrue(backend.requests("/service/check-setting").isEmpty());
    }

    @Test
    public void startPageCountsDownAndATapHandsItsTargetToTheMainScreen() {
        agreed(false);
        backend.setting("system_setting", "{\"check_status\":0}");
        // The start page carries an image and a target whose content "101" must end up in the push
        // manager after a tap.
        backend.setting("start_page", "{\"skip_type\":2,\"image\":\"start.png\",\"title\":\"书\",\"content\":\"101\"}");
        SplashActivity splash = open(SplashActivity.class, null).get();
        TextView skip = splash.findViewById(R.id.activity_home_viewpager_sex_next);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("5 跳过", skip.getText().toString());
        // 2100 ms of looper time moves the label from 5 to 3, two one-second steps; the extra 100
        // ms keeps the second step off the exact boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("3 跳过", skip.getText().toString());
        splash.findViewById(R.id.activity_splash_im).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("101", PushBeanManager.getInstance().getPushManager().content);
        // The main screen opens the pending target, a book, and forgets it.
        open(MainActivity.class, null);
        Intent book = nextStarted();
        assertEquals("com.ixvatia.mhpz.ui.activity.BookInfoActivity", book.getComponent().getClassName());
        assertNull(PushBeanManager.getInstance().getPushManager());
    }

    @Test
    public void inAppStartPageFinishesAfterItsCountdown() {
        agreed(false);
        ShareUitls.putString(app, "Update", "{\"system_setting\":{\"check_status\":0},\"start_page\":{\"skip_type\":1,\"image\":\"start.png\"}}");
        // With HOME_AD the splash serves as the in-app start page; idleFor moves the looper clock
        // 6 s, enough for its countdown to start the main screen with no tap.
        ActivityController<SplashActivity> c = open(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("HOME_AD", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsShowTheirPages() {
        agreed(false);
        // The splash is opened first so the main screen starts from the state the launcher leaves
        // behind.
        open(SplashActivity.class, null);
        MainActivity main = open(MainActivity.class, null).get();
        CustomScrollViewPager pager = main.findViewById(R.id.activity_main_ViewPager);
        int[] tabs = {R.id.activity_main_Bookstore, R.id.activity_main_classify, R.id.activity_main_Bookshelf,
                R.id.activity_main_mine, R.id.activity_main_welfare};
        String[] pages = {"Public_main_fragment", "Public_main_fragment", "Public_main_fragment", "MineFragment", "WelfareCenterFragment"};
        // Tabs are tapped from last to first, so every tap moves the pager off its current page
        // and the loop ends on tab 0, which is the value MainCurrentPosition must hold afterwards.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass().getSimpleName());
            // isShown is true only if the page's view and all its parents are visible and
            // attached, so this checks what is on screen, not just what the adapter holds.
            assertTrue(page.getView().isShown());
        }
        assertEquals(0, ShareUitls.getInt(main, "MainCurrentPosition", -1));
    }

    @Test
    public void turningThePhoneKeepsTheMainScreenAndItsTabs() {
        agreed(false);
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // main.get() is read again after configurationChange because the controller may recreate
        // the activity; the tap and check then run on the instance now showing.
        Configuration turned = new Configuration(main.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(turned);
        tap(main.get(), R.id.activity_main_mine);
        assertTrue(main.get().findViewById(R.id.fragment_mine_name).isShown());
    }

    @Test
    public void aWakeUpLinkStoresItsInviteCode() {
        agreed(false);
        // The invite code from the link's query is stored at once; a plain launch afterwards must
        // not clear it.
        open(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("mhpz://open?invite_code=AB12")));
        assertEquals("AB12", ShareUitls.getString(app, "invite_code", ""));
        open(SplashActivity.class, null);
        assertEquals("AB12", ShareUitls.getString(app, "invite_code", ""));
    }

    @Test
    public void comingBackToTheFrontShowsTheStartPageAgain() {
        agreed(false);
        // With USE_AD_HOME set, returning from the background must put the start page in front of
        // the main screen.
        ShareUitls.putBoolean(app, "USE_AD_HOME", true);
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // Discards the intent queued while the main screen opened, so the next read is the one
        // caused by the return to the foreground.
        nextStarted();
        main.pause().stop();
        main.restart().start().resume();
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("HOME_AD", false));
        // The application's current activity is still the main screen, since the splash intent is
        // only recorded and never launched.
        assertEquals(main.get(), BWNApplication.applicationContext.getActivity());
    }
}
