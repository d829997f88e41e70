package com.vivo.push;

import java.util.HashMap;
import java.util.Map;

/** The bundle a push command writes its fields to and reads them back from. */
public class a {
    private final Map<String, String> a = new HashMap<>();

    public void a(String key, String value) {
        this.a.put(key, value);
    }

    public String a(String key) {
        return this.a.get(key);
    }
}
