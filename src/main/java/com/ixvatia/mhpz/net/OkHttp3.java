/*
 * Builds one POST per call and lets OkHttp run it off the main thread. It unwraps the envelope,
 * then posts either the data or the error back to the main thread. The singleton keeps the context
 * of whichever caller came first, so contexts passed to later getInstance calls are ignored.
 */
package com.ixvatia.mhpz.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvatia.mhpz.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to the app's backend. The base URL is the string resource api_base_url unless the
 * system property mhpz.api names another one. Every answer is the envelope
 * {"code":0,"msg":"ok","data":...}: code 0 hands data on, any other code fails with msg.
 */
public class OkHttp3 {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttp3 instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttp3(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity. If
        // there is none, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized OkHttp3 getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttp3(context);
        }
        return instance;
    }

    public String baseUrl() {
        // Read on every request, so setting the property at run time changes where later calls go.
        return System.getProperty("mhpz.api", context.getString(R.string.api_base_url));
    }

    public void postAsyncHttp(String path, String json, ResultCallback callback) {
        final Request request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(JSON, json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as timeouts or no connection reach the caller on the
                // main thread as well.
                mainHandler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String data;
                // try-with-resources closes the response and its body on every path, including the
                // throws below.
                try (Response r = response) {
                    // A non-2xx status is turned into an IOException so it follows the same catch
                    // and onFailure path.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    JsonObject envelope = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // A missing code field makes get return null, which throws and also ends up in
                    // onFailure.
                    if (envelope.get("code").getAsInt() != 0) {
                        JsonElement msg = envelope.get("msg");
                        // A missing or JSON-null msg gives an empty error message.
                        throw new IOException(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                    JsonElement element = envelope.get("data");
                    // For example, data "abc" becomes abc without quotes, data {"id":1} becomes
                    // that JSON text, and a missing or null data becomes an empty string.
                    data = element == null || element.isJsonNull() ? ""
                            : element.isJsonPrimitive() ? element.getAsString() : element.toString();
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onFailure(request, e));
                    return;
                }
                // Reached only when the try completes, because the return in the catch stops a
                // failed call from also reporting success.
                mainHandler.post(() -> callback.onResponse(data));
            }
        });
    }
}
