/*
 * Drives the reward task behind a drama unlock twice on one activity and checks which callbacks
 * end each run. The helper `unlock` clears a shared list and records every listener call into it.
 * It then checks that no loading dialog or pending timeout message is left, and lets fifteen
 * seconds of main-looper time pass. With no stored verify setting, the run ends in one error
 * callback. After "reward_ad_verify2" is set to 0 in the default MMKV store, the same failed tries
 * end in a success callback instead.
 */
package com.ixvatia.mhpz.ui.bwad.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.ui.bwad.ad.IHttpListener;
import com.loading.dialog.IOSLoadingDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The drama unlock's reward video: every try fails on the no-ad stand-in, then the setting decides. */
@RunWith(RobolectricTestRunner.class)
public class RewardRetryTest {

    /**
     * Shared by both runs of unlock, so it must be cleared at the start of each; the list returned
     * is this same object, read before the next run clears it.
     */
    private final List<String> heard = new ArrayList<>();

    private List<String> unlock(Activity activity) {
        heard.clear();
        // The true and 0 arguments go to doRewardTask unchanged; each listener method appends one
        // readable string so whole callback sequences can be compared, e.g. an error with an empty
        // message becomes "error ".
        BaseTaskRewardControl.doRewardTask(activity, true, 0, new IHttpListener() {
            @Override
            public void onSuccess(String data, boolean isReward) {
                heard.add(data + " " + isReward);
            }

            @Override
            public void onError(String msg) {
                heard.add("error " + msg);
            }

            @Override
            public void onAdShow(String ecpm) {
                heard.add("show " + ecpm);
            }
        });
        // the loading dialog went with the last try, and no timeout is left to start another
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TTRewardUtils.getProgressDialog());
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            assertFalse(f instanceof IOSLoadingDialog);
        }
        // Message 101 on the utility's handler is checked as the pending timeout; its absence
        // means no further timed try is queued.
        assertFalse(TTRewardUtils.getHandler().hasMessages(101));
        // Running fifteen simulated seconds after the checks gives any late callback time to be
        // recorded before the list is returned.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        return heard;
    }

    @Test
    public void failedTriesEndAsTheVerifySettingSays() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(List.of("error "), unlock(activity));

        MMKV.defaultMMKV().encode("reward_ad_verify2", 0);
        assertEquals(List.of("empty_success true"), unlock(activity));
    }
}
