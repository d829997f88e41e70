/*
 * Checks numberParseUnit: blank or null gives 0, up to four integer digits stays as written, then
 * w with two decimals, then 亿.
 */
package com.ixvatia.mhpz.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void picksTheUnitByTheDigitsBeforeThePoint() {
        assertEquals("0", NumberUtils.numberParseUnit(" "));
        assertEquals("0", NumberUtils.numberParseUnit(null));
        assertEquals("9999", NumberUtils.numberParseUnit("9999"));
        assertEquals("1234.5", NumberUtils.numberParseUnit("1234.5"));
        // 123456 / 10000 = 12.3456, rounded to 12.35w.
        assertEquals("12.35w", NumberUtils.numberParseUnit("123456"));
        // 99999940 gives 9999.994w, rounded to 9999.99w, so it stays in w rather than moving to 亿.
        assertEquals("9999.99w", NumberUtils.numberParseUnit("99999940"));
        assertEquals("1.23亿", NumberUtils.numberParseUnit("123456789"));
    }
}
