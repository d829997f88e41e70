/*
 * Shortens a numeric string for display. Whole parts of 5 to 8 characters become ten-thousands
 * with a "w" suffix, and 9 or more become hundred-millions with "亿", both rounded half-up to two
 * decimals. Shorter input comes back unchanged, and blank input gives "0".
 */
package com.ixvatia.mhpz.utils;

import com.alibaba.sdk.android.tbrest.utils.StringUtils;

import java.math.BigDecimal;

public class NumberUtils {

    public static String numberParseUnit(String integer) {

        if (StringUtils.isBlank(integer)) {
            return "0";
        }
        String integerPart = integer;
        if(integer.contains(".")){
            // Only the characters before the decimal point decide the unit. For example,
            // "1234.5678" has a 4-character whole part and is returned as is.
            integerPart = integer.split("\\.")[0];
        }
        // Example: "123456" is 12.3456 in ten-thousands, which returns "12.35w". "1234567890"
        // divided by 100000000 returns "12.35亿".
        if (integerPart.length() > 4 && integerPart.length() < 9) {
            // 5到8位,使用w为单位
            BigDecimal bg = BigDecimal.valueOf(Double.parseDouble(integer));
            BigDecimal des = new BigDecimal(10000);
            bg = bg.divide(des, 2, BigDecimal.ROUND_HALF_UP);
            return bg.toString() + "w";
        } else if (integerPart.length() > 8) {
            // 大于8位,使用亿为单位
            BigDecimal bg = BigDecimal.valueOf(Double.parseDouble(integer));
            BigDecimal des = new BigDecimal(100000000);
            bg = bg.divide(des, 2, BigDecimal.ROUND_HALF_UP);
            return bg.toString() + "亿";
        }
        return integer;
    }

}
