package com.ixvatia.mhpz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the book / comic / audio screen tests share: waiting for answers, and a guest's token.
 */
public final class WorkTests {

    private WorkTests() {
    }

    /** Runs the main looper until done holds (answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs a new guest in at the backend and returns its token. */
    public static String guestToken(Backend backend, String udid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/user/device-login?udid=" + udid).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }
}
