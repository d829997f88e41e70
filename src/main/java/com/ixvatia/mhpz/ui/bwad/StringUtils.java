/*
 * Formats a byte count with the largest binary unit it reaches.
 */
package com.ixvatia.mhpz.ui.bwad;

import java.text.DecimalFormat;

public class StringUtils {
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    /**
     * Tries dividers from TB down to B and uses the first one the size reaches: 1536 skips TB, GB
     * and MB, is divided by 1024 and gives "1.5 KB". Sizes below 1, negatives included, give "0
     * B".
     */
    public static String bytesToHuman(long size) {
        long[] dividers = new long[]{T, G, M, K, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        if (size < 1)
            return "0 " + units[units.length - 1];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;

    }

    private static String format(long value, long divider, String unit) {
        double result =
                divider > 1 ? (double) value / (double) divider : (double) value;
        // At most two decimals, with trailing zeros dropped and the default locale's decimal
        // separator.
        return new DecimalFormat("#.##").format(result) +
                " " + unit;

    }
}
