/*
 * Checks MobileUtil's number masking and validation through its Kotlin object instance, with no
 * Android runtime.
 */
package com.elnerel.rrnovel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MobileUtilTest {
    @Test
    public void masksTheMiddleOfANumberAndLeavesShortOnesAlone() {
        // An 11-digit number keeps its first 3 and last 4 digits around four asterisks; the
        // 7-digit and empty inputs come back unchanged.
        assertEquals("138****5678", MobileUtil.INSTANCE.maskMobileNo("13812345678"));
        assertEquals("1381234", MobileUtil.INSTANCE.maskMobileNo("1381234"));
        assertEquals("", MobileUtil.INSTANCE.maskMobileNo(""));
    }

    @Test
    public void acceptsElevenDigitNumbersStartingWithOne() {
        assertTrue(MobileUtil.INSTANCE.isValidMobile("13812345678"));
        assertFalse(MobileUtil.INSTANCE.isValidMobile("23812345678"));
        assertFalse(MobileUtil.INSTANCE.isValidMobile("1381234567"));
        assertFalse(MobileUtil.INSTANCE.isValidMobile(""));
    }
}
