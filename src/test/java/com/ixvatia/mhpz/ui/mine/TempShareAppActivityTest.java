package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.TempShareAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing the app (job 7): the share stand-in reports its result and the page toasts it. */
@RunWith(RobolectricTestRunner.class)
public class TempShareAppActivityTest extends AppScreens {

    @Test
    public void tapSharesTheInviteLink() {
        TempShareAppActivity share = open(TempShareAppActivity.class, null).get();
        tap(share, R.id.welfare_invite_smartRefresh);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, backend.requests("/user/app-share").size());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // no share service here
    }
}
