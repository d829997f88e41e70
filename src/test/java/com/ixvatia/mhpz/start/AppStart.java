/*
 * Runs the whole app under Robolectric with native graphics against the in-process backend,
 * starting from the launcher intent. For each screen it idles the main looper in steps, prints the
 * visible texts when they change, performs the next queued tap once its text shows, and follows
 * the next activity start inside the app's package, for up to ten screens. roots collects the
 * activity window plus the windows of shown dialog fragments, and show, tap and find all walk
 * those. At the end the last screen's decor view is drawn to target/screen.png and the backend is
 * stopped.
 */
package com.ixvatia.mhpz.start;

import android.app.Activity;
import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host of the app: Robolectric starts the manifest's application class and launcher activity,
 * as Android would. It follows every activity that gets started, prints each screen's title and
 * visible texts, and saves a PNG of the last screen to target/screen.png. Taps are the user's:
 * -Dtaps="同意,..." taps, in order, the visible view whose text is given, when it shows.
 * Not a test (the name keeps it out of `mvn test`); run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 as in the screen tests; mhpz.api below tells the app where this backend listens.
        backend.Backend server = backend.Backend.start(0);
        System.setProperty("mhpz.api", server.url());
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        List<String> taps = new ArrayList<>();
        // Empty items from a missing property or doubled commas are dropped, so an absent taps
        // property means no taps.
        for (String t : System.getProperty("taps", "").split(",")) if (!t.isEmpty()) taps.add(t);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity last = null;
        // At most ten screens are followed, which ends the run even if screens keep starting one
        // another.
        for (int screens = 0; screens < 10; screens++) {
            // Each followed intent is built and taken through create, start and resume; last is
            // the screen the inner loop watches and prints.
            if (next != null) {
                ActivityController<Activity> c = Robolectric.buildActivity(
                        (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
                last = c.get();
            }
            String seen = null;
            // Up to 40 rounds of 500 ms looper time, about 20 s simulated per screen, each with a
            // short real sleep so network threads can answer.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
                String now = show(last);
                // Printed only on change, so a screen that stays still is printed once.
                if (!now.equals(seen)) {
                    System.out.println("== " + last.getClass().getSimpleName() + " \"" + last.getTitle() + "\"" + now);
                    seen = now;
                }
                // Taps are used in order and only when their text is visible; one that never shows
                // holds back all later taps.
                if (!taps.isEmpty() && tap(last, taps.get(0))) {
                    System.out.println("-- tap \"" + taps.remove(0) + "\"");
                }
                // peek leaves the intent queued, so the outer loop can take it with
                // getNextStartedActivity.
                if (Shadows.shadowOf(app).peekNextStartedActivity() != null) break;
            }
            next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            // An intent into another package is reported and ends the run instead of being built
            // here.
            if (!next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("-> another app: " + next.getComponent().flattenToShortString());
                break;
            }
        }
        if (last != null) save(last);
        server.stop();
    }

    /**
     * Only the activity's window and dialog fragments that have a dialog are walked; other windows
     * are not seen.
     */
    private static List<View> roots(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        return roots;
    }

    private static String show(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (View root : roots(a)) texts(root, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("\n   ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Returns true once any clickable view is found, even when performClick reports no handler
     * (hence "|| true"), so the caller counts the tap as used.
     */
    private static boolean tap(Activity a, String text) {
        List<View> found = new ArrayList<>();
        for (View root : roots(a)) find(root, text, found);
        for (View v : found) {
            // A label that is not clickable itself: the row or tab around it takes the tap.
            for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v.performClick() || true;
            }
        }
        return false;
    }

    private static void find(View v, String text, List<View> found) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    private static void save(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // Math.max(1, ...) because createBitmap rejects a zero width or height, which a decor view
        // not yet laid out would have.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }
}
