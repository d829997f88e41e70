package com.ixvatia.mhpz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvatia.mhpz.net.HttpUtils;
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

/**
 * What the screen tests share: the backend stand-in in-process, its answers awaited on the main
 * looper, and screens opened, tapped and closed.
 */
public abstract class AppScreens {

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
        if (consented()) {
            BWNApplication.applicationContext.initSdk(); // as a process started after the consent: SDKs, store, current screen
        }
    }

    /** Whether the test runs in a process started after the user's consent. */
    protected boolean consented() {
        return true;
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Posts a JSON body through the app's HttpUtils and waits for the answer (its data, or the
     * error): what the app sent before it has reached the backend by then.
     */
    protected static String post(String path, String json) {
        String[] answer = new String[1];
        HttpUtils.getInstance().sendRequestRequestParams(RuntimeEnvironment.getApplication(), path, json, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(String msg) {
                answer[0] = msg;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** One more request through the app's HttpUtils, answered: what the app sent before it has reached the backend. */
    protected static void allSent() {
        post("/ping", "{}");
    }

    /** A new guest of this udid signed in at the backend: its token, invite_code, ... */
    protected static JsonObject guest(String udid) {
        return JsonParser.parseString(post("/user/device-login", "{\"udid\":\"" + udid + "\"}")).getAsJsonObject();
    }

    /** The shown store block with this title, or null. */
    protected static View block(RecyclerView list, String title) {
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView shown = list.getChildAt(c).findViewById(R.id.public_adapter_title);
            if (shown != null && title.contentEquals(shown.getText())) return list.getChildAt(c);
        }
        return null;
    }

    /** The view and all views under it. */
    protected static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce re-arms on the next post). */
    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        view.performClick();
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
