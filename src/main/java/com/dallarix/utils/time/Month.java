package com.dallarix.utils.time;

import java.util.Arrays;

/**
 * Used to describe a month
 */
public enum  Month {

    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    /**
     * Get the index of this month (for example: DECEMBER = 11)
     */
    public static int getMonthIndex(Month month) {
        // This equals ordinal() for a non-null month; null gives -1.
        return Arrays.asList(values()).indexOf(month);
    }

    /**
     * Get the index of the month, from the name
     */
    public static int getMonthIndex(String monthName) {
        // An unknown name makes getMonthByName return null, so the result here is -1.
        return getMonthIndex(getMonthByName(monthName));
    }

    /**
     * Get the month object, from the input month name
     */
    public static Month getMonthByName(String monthName) {
        // Matching ignores case and surrounding spaces; for example, " march" matches MARCH.
        monthName = monthName.trim().toUpperCase();
        for (Month month : values()) {
            if (month.toString().equals(monthName)) return month;
        }
        return null;
    }

    /**
     * Get the month object, from the input month index
     */
    public static Month getMonthByIndex(int monthIndex) {
        // Valid indexes are 0 to 11; any other index throws ArrayIndexOutOfBoundsException.
        return values()[monthIndex];
    }

}
