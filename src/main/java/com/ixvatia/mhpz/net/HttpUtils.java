/*
 * Each call forwards the path and JSON body to OkHttp3. Before it reports, the callback it passes
 * checks that there is a listener and that the context is still live. A single shared Gson is
 * offered for parsing answers.
 */
package com.ixvatia.mhpz.net;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Request;

/**
 * The screens' request entry: posts through {@link OkHttp3} and reports to a
 * {@link ResponseListener} on the main thread. Answers for an activity that is already destroyed
 * are dropped.
 */
public class HttpUtils {

    private static final Gson GSON = new Gson();
    private static HttpUtils instance;

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String msg);
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still share
     * one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public static Gson getGson() {
        return GSON;
    }

    public void sendRequestRequestParams(Context context, String path, String json, ResponseListener listener) {
        OkHttp3.getInstance(context).postAsyncHttp(path, json, new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                if (listener != null && !isGone(context)) {
                    // Falls back to toString when the exception has no message, so the listener is
                    // never handed null.
                    listener.onErrorResponse(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }

            @Override
            public void onResponse(String response) {
                if (listener != null && !isGone(context)) {
                    listener.onResponse(response);
                }
            }
        });
    }

    private static boolean isGone(Context context) {
        // Only an Activity can count as gone; any other context is always treated as live.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
