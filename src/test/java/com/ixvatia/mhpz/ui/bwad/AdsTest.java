/*
 * Tests of the ad code when the ad SDK delivers no ad: the SDK start-up, the splash ad, list
 * slots, reward videos, server image ads, loader release and the reward settings read from MMKV.
 * Each test marks the permission prompt as already shown, opens a plain FragmentActivity or the
 * launcher, and checks what the slot shows and what the listener hears. Every callback lands as a
 * line of text in heard, so the order and exact content of callbacks can be compared with one
 * list.
 */
package com.ixvatia.mhpz.ui.bwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.activity.MainActivity;
import com.ixvatia.mhpz.ui.activity.SplashActivity;
import com.ixvatia.mhpz.ui.activity.WebViewActivity;
import com.ixvatia.mhpz.ui.bwad.ad.AdHelper;
import com.ixvatia.mhpz.ui.bwad.ad.AdIdsHelper;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/** The ad code on the no-ad SDK stand-in: what the user gets in each slot and flow. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppScreens {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects each callback as text in call order; each test starts with it empty.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Records errors as "error code msg" and renders as "shown wxh", so a missing ad appears as an
     * error line.
     */
    private final SdkAdLoadResult listener = new SdkAdLoadResult() {
        @Override
        public void onError(int code, String msg) {
            heard.add("error " + code + " " + msg);
        }

        @Override
        public void onRenderSuccess(View view, int w, int h) {
            heard.add("shown " + w + "x" + h);
        }
    };

    @Before
    public void agreed() {
        ShareUitls.putBoolean(app, "IsShowAccessPermission", false);
    }

    /**
     * Builds a minimal ad record; the fixed width of 600 is there so the loaders have a width to
     * size the ad.
     */
    private static BaseAd ad(int type, String key) {
        BaseAd ad = new BaseAd();
        ad.ad_type = type;
        ad.ad_android_key = key;
        ad.ad_width = 600;
        return ad;
    }

    /**
     * Fills a new slot with placeholder children and makes it the content view, so a test can see
     * which children a loader removes or keeps.
     */
    private FrameLayout slot(Activity activity, int children) {
        FrameLayout slot = new FrameLayout(activity);
        for (int i = 0; i < children; i++) slot.addView(new TextView(activity));
        activity.setContentView(slot);
        return slot;
    }

    @Test
    public void sdkStartsWithTheShippedConfigAndIsReadyAtOnce() throws Exception {
        // readCustomConfig returns the shipped configuration as JSON.
        assertEquals("5611139", new JSONObject(TTAdManagerHolder.readCustomConfig(app)).getString("site_id"));
        TTAdManagerHolder.setInit(false);
        TTAdManagerHolder.setThemeStatus(); // no SDK started after its 12 s wait: nothing to set
        TTAdManagerHolder.init(app);
        // init followed by get must finish within 500 ms, so get does not wait for start-up.
        long start = System.nanoTime();
        assertNotNull(TTAdManagerHolder.get());
        assertTrue(System.nanoTime() - start < 500_000_000L);
        TTAdManagerHolder.setThemeStatus();
    }

    @Test
    public void splashSdkAdWithoutAdGoesStraightToTheMainScreen() throws Exception {
        ShareUitls.putBoolean(app, "isfirst", false);
        backend.setting("system_setting", "{\"check_status\":0}");
        // The start page names an SDK splash ad key; with no ad delivered, the launcher must still
        // reach the main screen as a default open.
        backend.setting("start_page", "{\"skip_type\":5,\"ad_android_key\":\"splash_key\"}");
        open(SplashActivity.class, null);
        Intent[] started = new Intent[1];
        // idle() runs what is due without moving the clock, so the 20 s fallback cannot fire
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDefaultOpen", false));
        // The splash registered exactly one ad loader under its class name in the lifecycle
        // listener.
        assertEquals(1, BWNApplication.applicationContext.activityLifecycleListener
                .baseSdkAdUtilsList.get(SplashActivity.class.getName()).size());
    }

    @Test
    public void listSlotsFallBackToTheDefaultAdImage() {
        Activity activity = open(FragmentActivity.class, null).get();
        // feed, as a store or ranking row fills its ad slot
        FrameLayout feed = slot(activity, 2);
        // The feed slot drops both placeholders and gets one ImageView showing the default ad
        // image, with bottom padding and a background.
        BaseAd.lordSdkAd(activity, new ArrayList<>(), feed, ad(2, "feed_key"), 0);
        assertEquals(1, feed.getChildCount());
        ImageView image = (ImageView) feed.getChildAt(0);
        assertEquals(R.mipmap.icon_def_ad_white_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(feed.getPaddingBottom() > 0);
        assertNotNull(feed.getBackground());
        // banner keeps its first child and tells the caller
        FrameLayout banner = slot(activity, 3);
        View first = banner.getChildAt(0);
        new TTAdShow(activity, ad(2, "banner_key"), "banner_key", 3, banner, listener).loadAd();
        assertEquals(1, banner.getChildCount());
        assertSame(first, banner.getChildAt(0));
        // The banner slot keeps only its first child and reports one error, code 0 with a null
        // message.
        assertEquals(List.of("error 0 null"), heard);
        // interstitial: nothing shows, nobody is told
        FrameLayout full = slot(activity, 1);
        new TTAdShow(activity, ad(2, "full_key"), "full_key", 4, full, listener).loadAd();
        assertEquals(1, full.getChildCount());
        // The interstitial slot keeps its child and adds nothing to heard.
        assertEquals(1, heard.size());
    }

    @Test
    public void serverChosenRewardVideoGivesNoRewardWithoutAnAd() throws Exception {
        Activity activity = open(FragmentActivity.class, null).get();
        // Position 1 asks /advert/video-check, then reports no reward with id "reward_sign" and
        // shows the load-error toast.
        TTAdShow.loadRewardAd(activity, 1, (ok, id) -> heard.add(ok + " " + id));
        waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("false reward_sign"), heard);
        assertEquals("1", backend.requests("/advert/video-check").get(0).get("position"));
        assertEquals(app.getString(R.string.app_ad_load_error), ShadowToast.getTextOfLatestToast());
        // a position the server has no ad for: no reward, no load
        ShadowToast.reset();
        TTAdShow.loadRewardAd(activity, 9, (ok, id) -> heard.add(ok + " " + id));
        waitFor(() -> heard.size() == 2);
        // Position 9 reports no reward with an empty id and shows no toast.
        assertEquals("false ", heard.get(1));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverImageAdOpensItsLinkInTheAppOrTheBrowser() throws InterruptedException {
        Activity activity = open(FragmentActivity.class, null).get();
        FrameLayout slot = slot(activity, 0);
        BaseAd ad = ad(1, null);
        ad.ad_skip_url = "https://example.com/promo";
        ad.ad_title = "活动";
        ad.advert_id = "7";
        // Type 1 with no SDK key makes lordSdkAd put the server's image view into the slot.
        BaseAd.lordSdkAd(activity, new ArrayList<>(), slot, ad, 0);
        View image = slot.getChildAt(0);
        image.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("7", web.getStringExtra("advert_id"));
        // a second tap within 700 ms opens nothing
        image.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The web screen shows the ad title and loads the ad URL; its back button finishes it.
        ActivityController<WebViewActivity> page = open(WebViewActivity.class, web);
        assertEquals("活动", ((TextView) page.get().findViewById(R.id.public_sns_topbar_title)).getText().toString());
        assertEquals(ad.ad_skip_url, shadowOf((android.webkit.WebView) page.get().findViewById(R.id.activity_webview)).getLastLoadedUrl());
        page.get().findViewById(R.id.public_sns_topbar_back_img).performClick();
        assertTrue(page.get().isFinishing());

        // The click reads the ad's fields when it happens, so changing ad_url_type now sends the
        // next tap to a browser with ACTION_VIEW.
        ad.ad_url_type = 2;
        Thread.sleep(750); // the 700 ms tap gap is measured on the wall clock
        image.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ad.ad_skip_url, browser.getDataString());

        // An empty URL makes the tap show the URL-error toast.
        ad.ad_skip_url = "";
        image.performClick();
        assertEquals(app.getString(R.string.web_ad_url_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadersAreReleasedWithTheirScreen() {
        ActivityController<FragmentActivity> screen = open(FragmentActivity.class, null);
        FragmentActivity activity = screen.get();
        // Building the loader registers it under the activity's class name; destroying the screen
        // must remove that whole entry.
        CsjSdkAd csj = new CsjSdkAd(activity, ad(2, "k"), "k", 1, slot(activity, 0), listener);
        String key = FragmentActivity.class.getName();
        assertEquals(List.of(csj), BWNApplication.applicationContext.activityLifecycleListener.baseSdkAdUtilsList.get(key));
        screen.pause().stop().destroy();
        assertFalse(BWNApplication.applicationContext.activityLifecycleListener.baseSdkAdUtilsList.containsKey(key));
    }

    @Test
    public void dislikeHookAndAdSettings() throws Exception {
        TTAdDislike.DislikeInteractionCallback[] hook = new TTAdDislike.DislikeInteractionCallback[1];
        // A feed ad that only keeps the dislike callback it is given, so the test can invoke it
        // directly.
        TTFeedAd feedAd = new TTFeedAd() {
            public void setExpressRenderListener(MediationExpressRenderListener l) { }
            public View getAdView() { return null; }
            public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback c) { hook[0] = c; }
            public void render() { }
        };
        CsjSdkAd.setDislikeDialog(null, null, feedAd, new CSJAdInteractionListener() {
            @Override
            void onDislikeSelected() {
                heard.add("disliked");
            }
        });
        // Cancel must report nothing; a selection reports exactly one dislike.
        hook[0].onCancel();
        hook[0].onSelected(1, "不感兴趣", false);
        assertEquals(List.of("disliked"), heard);

        // With nothing stored, the retry count is 2 and the mediation id has its built-in value.
        assertEquals(2, AdHelper.getRewardAdRetryCount());
        assertEquals("103161541", AdIdsHelper.getRewardMediationAdId());
        // A stored retry count of 5 overrides the default, while an empty stored id falls back to
        // the built-in one.
        mmkv("reward_ad_retry2=5\nreward_ad_ids2=\n");
        assertEquals(5, AdHelper.getRewardAdRetryCount());
        assertEquals("103161541", AdIdsHelper.getRewardMediationAdId());
        mmkv("reward_ad_ids2=900\n");
        assertEquals("900", AdIdsHelper.getRewardMediationAdId());
    }

    /**
     * Writes the given text into MMKV's default file in its root directory, then initializes MMKV
     * again so the getters read the new content.
     */
    private void mmkv(String properties) throws Exception {
        File dir = new File(MMKV.initialize(app));
        try (FileWriter out = new FileWriter(new File(dir, "mmkv.default"))) {
            out.write(properties);
        }
        MMKV.initialize(app);
    }
}
