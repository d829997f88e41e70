/*
 * Opens the passage share screen with WeChat registered as installed. It checks for five card
 * pages and two share options, then taps the first option and expects the screen to finish with
 * the toast 分享失败. WeChat is registered before the screen opens because the options are counted
 * right after.
 */
package com.ixvatia.mhpz.ui.read.readertextselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a passage: five card pages, the WeChat options when WeChat is installed, and a share
 * through the share stand-in (which reports it unavailable) that closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTextShareActivityTest extends AppScreens {

    @Test
    public void passageIsOfferedOnFiveCardsAndSharedToWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With com.tencent.mm registered in the package manager, the options list is expected to
        // hold the two WeChat entries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTextShareActivity.class)
                .putExtra("selectText", "少年踏上星河").putExtra("book_id", 101L).putExtra("chapter_id", 0L);
        SelectTextShareActivity screen = open(SelectTextShareActivity.class, intent).get();
        assertEquals(5, ((ViewPager) screen.findViewById(R.id.activity_selsecttext_share_read_viewpage)).getAdapter().getCount());
        RecyclerView options = screen.findViewById(R.id.dialog_share_recyclerView);
        assertEquals(2, options.getAdapter().getItemCount());
        // The cards send /novel/share-novel on their own, and waiting for it keeps that request
        // from arriving after the tap.
        waitFor(() -> !backend.requests("/novel/share-novel").isEmpty());

        options.measure(0, 0);
        // Children exist only after layout, so the options list is measured and laid out before
        // getChildAt(0) is used.
        options.layout(0, 0, 1000, 200);
        options.getChildAt(0).performClick();
        waitFor(screen::isFinishing);
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
