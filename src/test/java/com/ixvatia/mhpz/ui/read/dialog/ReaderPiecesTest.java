/*
 * Tests three reader parts on their own: the auto-read speed dialog, the comic image loader and
 * the serial task queue. The dialog must save each speed change to preferences and hand it to the
 * next dialog. The loader must skip a destroyed screen. The queue must run tasks in order, off the
 * calling thread, and keep going past a task that throws.
 */
package com.ixvatia.mhpz.ui.read.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.model.BaseComicImage;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reader pieces: the auto-read settings dialog, a comic page's image and the serial task queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderPiecesTest {

    @Test
    public void autoReadSpeedIsKeptAndExitCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSettingDialog dialog = new AutoSettingDialog(activity);
        dialog.show();
        // With a fresh store the speed starts at 50; image 1 raises it by 10 to 60, and image 0
        // lowers it, so two taps give 60 − 20 = 40.
        assertEquals(50, dialog.auto_setting_seekBar.getProgress());
        dialog.autoImages.get(1).performClick();
        assertEquals(60, ShareUitls.getInt(activity, AutoSettingDialog.AUTO_SPEED, 0));
        dialog.autoImages.get(0).performClick();
        dialog.autoImages.get(0).performClick();
        assertEquals(40, ShareUitls.getInt(activity, AutoSettingDialog.AUTO_SPEED, 0));
        dialog.auto_setting_exit.performClick();
        // Dismissal may finish in posted work, so the main looper is idled before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        AutoSettingDialog next = new AutoSettingDialog(activity);
        next.show();
        // A new dialog starting at 40, not the default 50, shows the saved speed seeds its seek
        // bar.
        assertEquals(40, next.auto_setting_seekBar.getProgress());
    }

    @Test
    public void comicPageOfAClosedScreenIsNotLoaded() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ImageView page = new ImageView(screen.get());
        BaseComicImage image = new BaseComicImage();
        image.image = "http://127.0.0.1/page.png";
        // The screen is destroyed before GlideImage is called, so no request should run and the
        // ImageView keeps no drawable.
        screen.pause().stop().destroy();
        MyGlide.GlideImage(screen.get(), 100, 100, image, page, null);
        assertNull(page.getDrawable());
    }

    @Test
    public void queuedTasksRunOneAfterAnotherOffTheCaller() throws Exception {
        ProgressTaskManager manager = ProgressTaskManager.getInstance();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // The latch counts only tasks 1 and 2, because task 0 throws before it reaches countDown.
        CountDownLatch done = new CountDownLatch(2);
        Thread caller = Thread.currentThread();
        for (int i = 0; i < 3; i++) {
            final int n = i;
            manager.addQueueTask(new ProgressTask() {
                @Override
                public void doRun() {
                    // A start entry gets the "on caller" tag if it ran on the test thread; the
                    // expected list has no tags, so every task ran elsewhere.
                    ran.add("start " + n + (Thread.currentThread() == caller ? " on caller" : ""));
                    if (n == 0) {
                        throw new IllegalStateException("a failing task does not stop the queue");
                    }
                    ran.add("end " + n);
                    done.countDown();
                }
            });
        }
        // Task 0 throws: a new worker carries on with the rest, in order.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The exact list proves the order: task 0 starts and never ends, and task 1 ends before
        // task 2 starts, so only one task ran at a time.
        assertEquals(List.of("start 0", "start 1", "end 1", "start 2", "end 2"), ran);

        // The manager came from getInstance, so it is released through onDestroy once its tasks
        // are done.
        manager.onDestroy();
    }
}
