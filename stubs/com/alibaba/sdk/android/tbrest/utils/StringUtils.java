// Stand-in for the string helper of Alibaba's crash/push SDK (tbrest), which no public registry serves.
package com.alibaba.sdk.android.tbrest.utils;

public class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
