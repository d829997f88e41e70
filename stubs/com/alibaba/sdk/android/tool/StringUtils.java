// Stand-in for the string helper of Alibaba's Android SDKs (alicloud tool), which no public
// registry serves.
package com.alibaba.sdk.android.tool;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
