/*
 * Tests how HttpUtils unwraps the code/msg/data envelope, against a JDK HttpServer on a free
 * loopback port that records each request's path and body and answers with whatever the test put
 * in answer. The property mhpz.api points the app at that server for each test and is cleared
 * afterwards. send builds the body with ReaderParams, hands it to HttpUtils and spins the main
 * looper until one of the two callbacks fires, returning both slots so success and error paths can
 * be checked from one result.
 */
package com.ixvatia.mhpz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope rules of the network layer, against a tiny server the property mhpz.api points at.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is "path body" as the server received it; tests strip the path and the space to
     * parse the JSON.
     */
    private final List<String> bodies = new ArrayList<>();
    private HttpServer server;
    /**
     * Set by each test before sending; the handler reads it on every request, so it must not be
     * null then.
     */
    private String answer;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back below to build the URL in mhpz.api.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("mhpz.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("mhpz.api");
    }

    /**
     * Returns {data, error}: slot 0 is filled by onResponse, slot 1 by onErrorResponse; both stay
     * null if nothing arrives within 10 s, and the caller's own asserts then fail.
     */
    private String[] send(String path, ReaderParams params) {
        String[] result = new String[2];
        HttpUtils.getInstance().sendRequestRequestParams(context, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The success callback is expected on the main thread, where the app's UI code can
                // use it directly.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result[0] = response;
            }

            @Override
            public void onErrorResponse(String msg) {
                result[1] = msg;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Callbacks posted to the main looper only run when it is idled; the short sleep gives the
        // network thread time to answer.
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result;
    }

    @Test
    public void codeZeroHandsOnDataAndEachRequestCarriesParamsTokenAndOneUdid() {
        // For code 0 only the data member reaches onResponse, serialized again, here
        // {"list":[1,2]}.
        answer = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[1,2]}}";
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("drama_id", 7L);
        assertEquals("{\"list\":[1,2]}", send("/drama/info", params)[0]);
        send("/user/data", new ReaderParams(context));

        JsonObject first = JsonParser.parseString(bodies.get(0).substring("/drama/info ".length())).getAsJsonObject();
        JsonObject second = JsonParser.parseString(bodies.get(1).substring("/user/data ".length())).getAsJsonObject();
        assertEquals("7", first.get("drama_id").getAsString());
        // With no stored token the request still carries a token key, as an empty string.
        assertEquals("", first.get("token").getAsString());
        assertFalse(first.get("udid").getAsString().isEmpty());
        // Two separately built ReaderParams send the same non-empty udid.
        assertEquals(first.get("udid"), second.get("udid"));
    }

    @Test
    public void nonZeroCodeAndNetworkFailureGoToOnErrorResponse() {
        // A non-zero code sends msg to onErrorResponse and nothing to onResponse.
        answer = "{\"code\":2,\"msg\":\"请先登录\",\"data\":null}";
        String[] refused = send("/user/data", new ReaderParams(context));
        assertEquals(null, refused[0]);
        assertEquals("请先登录", refused[1]);

        // With the server stopped the request fails at connection level; only a non-null message
        // is required since its wording is not fixed.
        server.stop(0);
        String[] failed = send("/user/data", new ReaderParams(context));
        assertEquals(null, failed[0]);
        assertNotNull(failed[1]);
    }
}
