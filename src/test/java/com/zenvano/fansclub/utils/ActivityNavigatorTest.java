/*
 * Checks formatCount with a null first argument: 9999 stays as digits, counts from 10000 are given
 * in 万 and larger ones in 亿. The one decimal is cut off, not rounded, so 12999 gives 1.2万 rather
 * than 1.3万, and 99999999 gives 9999.9万.
 */
package com.zenvano.fansclub.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActivityNavigatorTest {

    @Test
    public void countsTurnInto10kAnd100mUnitsWithTheDecimalCutOff() {
        assertEquals("9999", ActivityNavigator.formatCount(null, 9999));
        assertEquals("1万", ActivityNavigator.formatCount(null, 10000));
        assertEquals("1.2万", ActivityNavigator.formatCount(null, 12999));
        assertEquals("9999.9万", ActivityNavigator.formatCount(null, 99999999));
        assertEquals("1.2亿", ActivityNavigator.formatCount(null, 123456789));
    }
}
