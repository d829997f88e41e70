package com.ixvatia.mhpz.net;

import okhttp3.Request;

/**
 * Answer of {@link OkHttp3#postAsyncHttp}: the envelope's {@code data} on success, or the request
 * and the cause (network failure, or the server's {@code msg} when {@code code != 0}). Both run on
 * the main thread.
 */
public interface ResultCallback {

    void onFailure(Request request, Exception e);

    void onResponse(String response);
}
