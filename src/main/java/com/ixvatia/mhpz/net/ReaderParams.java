package com.ixvatia.mhpz.net;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Body of one request: the extra params as strings plus the common ones, the session token
 * ("" when logged out) and udid, a random device id made once and kept in the preferences.
 */
public class ReaderParams {

    private final Context context;
    private final Map<String, String> extras = new LinkedHashMap<>();

    public ReaderParams(Context context) {
        this.context = context;
    }

    public void putExtraParams(String key, String value) {
        extras.put(key, value);
    }

    public void putExtraParams(String key, long value) {
        extras.put(key, String.valueOf(value));
    }

    public String generateParamsJson() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        json.addProperty("token", UserUtils.getToken(context));
        json.addProperty("udid", udid(context));
        return json.toString();
    }

    private static String udid(Context context) {
        String udid = ShareUitls.getString(context, "udid", "");
        if (udid.isEmpty()) {
            udid = UUID.randomUUID().toString().replace("-", "");
            ShareUitls.putString(context, "udid", udid);
        }
        return udid;
    }
}
