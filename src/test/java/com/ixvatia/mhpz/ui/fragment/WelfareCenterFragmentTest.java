/*
 * Checks the welfare tab and the screens it leads to against a backend whose clock is fixed on a
 * Wednesday. Before each test the clock is fixed, a bare activity is opened and a guest token is
 * stored. openWelfare then attaches WelfareCenterFragment and fetches the SignCenterFragment
 * nested in it, and openSignCentre also waits for the seven-day calendar. Tests tap views and read
 * back calendar cells, toasts, dialogs found by tag, started activities and the backend's recorded
 * requests. They cover signing in, repairing a missed day, entering an invite code, the invite
 * poster, the reward records and the logged-out cases.
 */
package com.ixvatia.mhpz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.RewardHistoryActivity;
import com.ixvatia.mhpz.ui.activity.WelfareInputCodeActivity;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.UserUtils;
import com.ixvatia.mhpz.utils.cache.BitmapCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

/**
 * The welfare tab against the backend stand-in, on a Wednesday: sign-in centre, sign-in and its
 * pop, repairing Monday, the invite code, the invite poster and the reward records.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareCenterFragmentTest extends AppScreens {

    private FragmentActivity activity;
    private WelfareCenterFragment page;

    @Before
    public void signIn() {
        // The clock is set before any request because the sign centre's week and today come from
        // it; on this Wednesday, calendar index 0 is Monday and index 2 is today.
        backend.clock = Clock.fixed(Instant.parse("2026-12-16T04:00:00Z"), ZoneOffset.UTC);
        activity = open(FragmentActivity.class, null).get();
        // guest returns a JSON object, and its token is stored under "token", so the requests that
        // follow go out as that guest.
        ShareUitls.putString(activity, "token", guest("welfare-test").get("token").getAsString());
    }

    private SignCenterFragment openWelfare() {
        page = new WelfareCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling runs the queued main-thread work before the nested fragment is looked up in the
        // child manager.
        shadowOf(Looper.getMainLooper()).idle();
        return (SignCenterFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_welfare_sign_container);
    }

    private SignCenterFragment openSignCentre() {
        SignCenterFragment sign = openWelfare();
        // Seven cells, one for each day of the week.
        waitFor(() -> sign.fragmentSignCaleanGridview.getAdapter().getCount() == 7);
        return sign;
    }

    private String dayState(SignCenterFragment sign, int day) {
        // Builds a fresh cell from the adapter instead of reading a laid-out child, so any day can
        // be read whether or not the grid has been drawn.
        View cell = sign.fragmentSignCaleanGridview.getAdapter().getView(day, null, sign.fragmentSignCaleanGridview);
        return ((TextView) cell.findViewById(R.id.item_sign_calendar_state)).getText().toString();
    }

    private DialogFragment dialog(String tag) {
        // findFragmentByTag returns null when no fragment has that tag, which is how the tests
        // tell that a dialog is gone.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void welfareCentreShowsTheSignCentreAndItsWaysOut() {
        SignCenterFragment sign = openSignCentre();
        // With no sign-ins yet, the streak is 0, today is worth 30 coins and the bonus comes after
        // three more days.
        assertEquals("已连续签到0天", sign.fragmentSignDayTitle.getText().toString());
        assertEquals("今日签到可得30金币", sign.fragmentSignRewardTv.getText().toString());
        assertEquals("再连续签到3天可额外获得50金币", sign.fragmentSignGift.getText().toString());
        assertEquals(2, sign.recyclerView.getAdapter().getItemCount());
        // Monday (0) was missed and offers "补签"; Wednesday (2) is today and shows its reward.
        assertEquals("补签", dayState(sign, 0));
        assertEquals("+30", dayState(sign, 2));

        tap(page.getView().findViewById(R.id.fragment_welfare_invite_code));
        assertEquals(WelfareInputCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(page.getView().findViewById(R.id.fragment_welfare_reward_history));
        assertEquals(RewardHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginFillsTheWelfarePageShownLoggedOut() {
        // An empty token is the logged-out state; allSent then shows that no calendar arrives, so
        // the grid stays at 0 cells.
        ShareUitls.putString(activity, "token", "");
        SignCenterFragment sign = openWelfare();
        allSent();
        assertEquals(0, sign.fragmentSignCaleanGridview.getAdapter().getCount());
        // The login must fill the page already on screen without reopening it.
        guestLogin(activity);
        waitFor(() -> sign.fragmentSignCaleanGridview.getAdapter().getCount() == 7);
    }

    @Test
    public void signBonusCardsKeepTheirOwnWidth() {
        SignCenterFragment sign = openSignCentre();
        waitFor(() -> sign.recyclerView.getChildCount() > 0);
        // 90dp in pixels, rounded to match the whole-pixel width the card is given.
        int width = Math.round(90 * activity.getResources().getDisplayMetrics().density);
        assertEquals(width, sign.recyclerView.getChildAt(0).getWidth());
    }

    @Test
    public void signingInShowsTodaySignedAndThePopOnce() {
        SignCenterFragment sign = openSignCentre();
        assertNull(dialog("SignRewardDialogFragment"));
        tap(page.getView().findViewById(R.id.fragment_welfare_sign_btn));
        waitFor(() -> "已签".equals(dayState(sign, 2)));
        assertEquals(1, backend.requests("/welfare/sign").size());
        assertEquals("签到成功，获得30金币", ShadowToast.getTextOfLatestToast());
        // The pop is found by its tag and shows the same 30 coins; its ok button removes it.
        DialogFragment pop = dialog("SignRewardDialogFragment");
        assertEquals("+30金币", ((TextView) pop.getView().findViewById(R.id.dialog_sign_reward_award)).getText().toString());
        tap(pop.getView().findViewById(R.id.dialog_sign_reward_ok));
        assertNull(dialog("SignRewardDialogFragment"));

        // A second sign-in is refused; the reload shows no pop.
        tap(page.getView().findViewById(R.id.fragment_welfare_sign_btn));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the title first makes the wait below see text written by this reload, not the
        // text already shown.
        sign.fragmentSignDayTitle.setText("");
        page.initData();
        waitFor(() -> "已连续签到1天".equals(sign.fragmentSignDayTitle.getText().toString()));
        // The reload shows a streak of 1 but no pop, so the pop belongs to the sign tap alone.
        assertNull(dialog("SignRewardDialogFragment"));
    }

    @Test
    public void tappingAMissedDayRepairsIt() {
        SignCenterFragment sign = openSignCentre();
        // Today (Wednesday) is open: tapping it opens nothing.
        sign.fragmentSignCaleanGridview.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog("RepairSignDialogFragment"));

        sign.fragmentSignCaleanGridview.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment repair = dialog("RepairSignDialogFragment");
        assertEquals("补签周一", ((TextView) repair.getView().findViewById(R.id.dialog_repair_sign_title)).getText().toString());
        // Two repairs are left this week before any is used.
        assertEquals("本周还可补签2次", ((TextView) repair.getView().findViewById(R.id.dialog_repair_sign_desc)).getText().toString());
        tap(repair.getView().findViewById(R.id.dialog_repair_sign_ok));
        waitFor(() -> "已签".equals(dayState(sign, 0)));
        // The date sent is the Monday of the fixed week.
        assertEquals("2026-12-14", backend.requests("/welfare/repair-sign").get(0).get("date"));
        assertEquals("补签成功", ShadowToast.getTextOfLatestToast());
        // Tapping Tuesday now shows one repair left, so the count dropped after Monday was
        // repaired.
        sign.fragmentSignCaleanGridview.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本周还可补签1次", ((TextView) dialog("RepairSignDialogFragment").getView().findViewById(R.id.dialog_repair_sign_desc)).getText().toString());
    }

    @Test
    public void inviteCodeIsCheckedPrefilledAndSentOnce() {
        // Another guest's invite code, so the code entered belongs to a different user.
        String friendCode = guest("friend").get("invite_code").getAsString();
        WelfareInputCodeActivity screen = open(WelfareInputCodeActivity.class, null).get();
        // With the field empty the button only shows a toast; allSent and the empty request list
        // show that nothing was sent.
        tap(screen, R.id.welfare_input_code_btn);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        allSent();
        assertTrue(backend.requests("/welfare/invite-code").isEmpty());

        // The code an install link carried fills the field.
        UserUtils.setOpenInstallValue(activity, friendCode);
        screen = open(WelfareInputCodeActivity.class, null).get();
        EditText edit = screen.findViewById(R.id.welfare_input_code_edit);
        assertEquals(friendCode, edit.getText().toString());
        tap(screen, R.id.welfare_input_code_btn);
        // A local that is never reassigned lets the lambda capture the first screen, since screen
        // is reassigned below.
        WelfareInputCodeActivity first = screen;
        // A successful code closes the screen.
        waitFor(first::isFinishing);
        assertEquals("填写成功，获得50金币", ShadowToast.getTextOfLatestToast());
        assertEquals(friendCode, backend.requests("/welfare/invite-code").get(0).get("code"));

        screen = open(WelfareInputCodeActivity.class, null).get();
        // The third screen is prefilled again; the backend refuses a second code and the screen
        // stays open.
        tap(screen, R.id.welfare_input_code_btn);
        waitFor(() -> "已经填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void invitePosterCarriesTheCodeAndQrAndIsShared() throws Exception {
        // The user's own code is the key suffix of both cached poster bitmaps.
        String myCode = guest("welfare-test").get("invite_code").getAsString();
        openSignCentre();
        tap(page.getView().findViewById(R.id.fragment_welfare_invite));
        waitFor(() -> dialog("ShareDialogFragment") != null);
        // The QR code of the link, read back, at the poster's QR size, and the poster's snapshot, both kept
        // under the user's code.
        Bitmap qr = BitmapCache.getInstance().getBitmapFromCache("shareImage" + myCode);
        // The QR side is 256 units of a 750-unit-wide design scaled to the screen width with
        // integer division; for example, 1080 pixels gives 256 * 1080 / 750 = 368.
        int side = 256 * ScreenSizeUtils.getInstance(activity).getScreenWidth() / 750;
        assertEquals(side, qr.getWidth());
        // Copies the ARGB pixels so ZXing can read them as a luminance source and decode the link.
        int[] pixels = new int[side * side];
        qr.getPixels(pixels, 0, side, 0, 0, side, side);
        assertEquals(backend.url() + "/share/app?code=" + myCode,
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, pixels)))).getText());
        assertNotNull(BitmapCache.getInstance().getBitmapFromCache("bgImage" + myCode));
        assertEquals(1, backend.requests("/user/app-share").size());

        // Tapping this share target ends in the share_fail toast here.
        tap(dialog("ShareDialogFragment").getView().findViewById(R.id.dialog_share_wechat));
        waitFor(() -> activity.getString(R.string.share_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSecondMainScreenFillsItsOwnPoster() {
        // A user of its own: the poster bitmaps, kept per code, live as long as the process.
        JsonObject user = guest("poster-again");
        ShareUitls.putString(activity, "token", user.get("token").getAsString());
        // The first welfare page opens on the old activity; a new activity then replaces it and
        // opens its own page, whose poster must still show this user's code.
        openWelfare();
        activity = open(FragmentActivity.class, null).get();
        openWelfare();
        tap(page.getView().findViewById(R.id.fragment_welfare_invite));
        waitFor(() -> dialog("ShareDialogFragment") != null);
        TextView code = page.getView().findViewById(R.id.wrlfare_invite_bg_img_code);
        assertEquals(user.get("invite_code").getAsString(), code.getText().toString());
    }

    @Test
    public void rewardHistoryListsRecordsOrAsksToLogIn() {
        openSignCentre();
        // Signing in creates a reward record and reloads the sign centre, which shows up as its
        // second request.
        tap(page.getView().findViewById(R.id.fragment_welfare_sign_btn));
        waitFor(() -> backend.requests("/welfare/sign-center").size() == 2);

        RewardHistoryActivity screen = open(RewardHistoryActivity.class, null).get();
        View root = screen.getWindow().getDecorView();
        // Rows arrive asynchronously, so the first row's title is awaited before it is read.
        waitFor(() -> root.findViewById(R.id.item_reward_history_title) != null);
        assertEquals("每日签到", ((TextView) root.findViewById(R.id.item_reward_history_title)).getText().toString());
        assertEquals("+30金币", ((TextView) root.findViewById(R.id.item_reward_history_award)).getText().toString());
        assertEquals("1", backend.requests("/welfare/reward-history").get(0).get("page_num"));

        // With the token cleared the screen offers a login button and sends nothing, so the
        // request count stays at 1.
        ShareUitls.putString(activity, "token", "");
        screen = open(RewardHistoryActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView goLogin = screen.findViewById(R.id.fragment_option_noresult_try);
        assertTrue(goLogin.isShown());
        assertEquals(activity.getString(R.string.app_login_now), goLogin.getText().toString());
        allSent();
        assertEquals(1, backend.requests("/welfare/reward-history").size());
    }
}
