package com.dallarix.utils.time;

/**
 * Utility class for operations in time and its formatting
 */
public final class TimeUtils {

    /**
     * Split the input time in seconds into hours, minutes and seconds
     */
    public static int[] getTimeInParts(int seconds) {
        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
        int hours = seconds / 3600;
        seconds -= hours * 3600;
        int minutes = seconds / 60;
        seconds -= minutes * 60;
        return new int[]{hours, minutes, seconds};
    }

    /**
     * Get the time text, in the format H:MM:SS or something along those lines
     */
    public static String getTimeText(int timeInSeconds) {

        int[] timeParts = getTimeInParts(timeInSeconds);
        String hours = timeParts[0] < 10 ? "0" + timeParts[0] : String.valueOf(timeParts[0]);
        String minutes = timeParts[1] < 10 ? "0" + timeParts[1] : String.valueOf(timeParts[1]);
        String seconds = timeParts[2] < 10 ? "0" + timeParts[2] : String.valueOf(timeParts[2]);
        // The spaces on both sides let the replacements below match only at the start, and they
        // stay in the returned text.
        String currentTimeText = " " + hours + ":" + minutes + ":" + seconds + " ";

        // If there are no hours, shorten them to a single zero
        currentTimeText = currentTimeText.replace(" 00", " 0");

        // If there are no hours and no minutes, drop the hours from the time text
        currentTimeText = currentTimeText.replace(" 0:00", " 0");

        // For example, 5 gives " 0:05 ", 65 gives " 0:01:05 " and 3661 gives " 01:01:01 ".
        return currentTimeText;
    }

}
