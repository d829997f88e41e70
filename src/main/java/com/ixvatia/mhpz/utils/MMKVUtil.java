package com.ixvatia.mhpz.utils;

import com.tencent.mmkv.MMKV;

/**
 * Reads the remotely tuned numbers (ad retries, unlock counts...) from the default MMKV store,
 * with the caller's default when a key is absent.
 */
public class MMKVUtil {

    private static MMKVUtil instance;

    public static synchronized MMKVUtil getInstance() {
        if (instance == null) {
            instance = new MMKVUtil();
        }
        return instance;
    }

    public int decodeIntWithDefault(String key, int defValue) {
        return MMKV.defaultMMKV().decodeInt(key, defValue);
    }

    public String decodeStringWithDefault(String key, String defValue) {
        return MMKV.defaultMMKV().decodeString(key, defValue);
    }
}
