/*
 * Checks the zero-based month index, name lookup that ignores case and surrounding spaces, and
 * splitting seconds into hours, minutes and seconds.
 */
package com.dallarix.utils.time;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TimeTest {

    @Test
    void monthsByNameAndIndex() {
        assertEquals(11, Month.getMonthIndex(Month.DECEMBER));
        assertEquals(2, Month.getMonthIndex(" march"));
        assertEquals(Month.MAY, Month.getMonthByName("May"));
        assertEquals(Month.JANUARY, Month.getMonthByIndex(0));
    }

    @Test
    void unknownMonthNameGivesNullAndMinusOne() {
        assertNull(Month.getMonthByName("Smarch"));
        assertEquals(-1, Month.getMonthIndex("Smarch"));
    }

    @Test
    void timeInPartsAndAsText() {
        // 3725 = 1·3600 + 2·60 + 5.
        assertArrayEquals(new int[]{1, 2, 5}, TimeUtils.getTimeInParts(3725));
        // Under a minute gives two parts, under an hour three with a one-digit hour, and an hour
        // or more a two-digit hour.
        assertEquals(" 0:05 ", TimeUtils.getTimeText(5));
        assertEquals(" 0:01:05 ", TimeUtils.getTimeText(65));
        assertEquals(" 01:01:01 ", TimeUtils.getTimeText(3661));
    }

}
