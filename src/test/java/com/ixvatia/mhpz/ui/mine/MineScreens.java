package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.utils.LoginUtils;
import com.ixvatia.mhpz.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/** The backend stand-in in-process, and waiting for its answers on the main looper. */
public abstract class MineScreens {

    protected Backend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * What earlier tests of the run leave behind: ButterKnife's static click debounce still off (the
     * post that turns it on again is dropped when their looper is reset), which ignores every tap
     * here; and their undestroyed screens still counted open by AppCompat, which a night-mode change
     * here would recreate on their stale windows. Both are reset, so only this test's screens count.
     */
    @Before
    public void startBackend() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field open = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        open.setAccessible(true);
        ((Collection<?>) open.get(null)).clear();
        backend = Backend.start(0);
        System.setProperty("mhpz.api", backend.url());
        BWNApplication.applicationContext.initSdk(); // as a process started after the consent: SDKs, store, current screen
    }

    /** Screens leave EventBus only when destroyed; later tests must not reach them. */
    @After
    public void stopBackend() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        System.clearProperty("mhpz.api");
        backend.stop();
    }

    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce re-arms on the next post). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as this device's guest through the app's own login helper. */
    protected static void guestLogin(Activity activity) {
        new LoginUtils(activity).deviceUserLogin(true, false, null);
        waitFor(() -> UserUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** Starts the screen the activity asked for, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent + " opens " + type.getSimpleName(), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return open(type, intent).get();
    }
}
