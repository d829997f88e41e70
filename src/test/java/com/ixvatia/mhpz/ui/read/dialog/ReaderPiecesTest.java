package com.ixvatia.mhpz.ui.read.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The reader's serial task queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderPiecesTest {

    @Test
    public void queuedTasksRunOneAfterAnotherOffTheCaller() throws Exception {
        ProgressTaskManager manager = ProgressTaskManager.getInstance();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        Thread caller = Thread.currentThread();
        for (int i = 0; i < 3; i++) {
            final int n = i;
            manager.addQueueTask(new ProgressTask() {
                @Override
                public void doRun() {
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
        assertEquals(List.of("start 0", "start 1", "end 1", "start 2", "end 2"), ran);

        manager.onDestroy();
    }
}
