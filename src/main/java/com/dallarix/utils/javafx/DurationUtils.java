package com.dallarix.utils.javafx;

import com.dallarix.utils.time.TimeUtils;

import javafx.util.Duration;

/**
 * Helper class for JavaFX's Duration class
 */
public final class DurationUtils {

    /**
     * Get the duration time in text
     */
    public static String getDurationTimeInText(Duration duration) {
        // Rounds to the nearest whole second. For example, 59.6 s becomes 60 and then " 0:01:00 ".
        return TimeUtils.getTimeText((int) (0.5 + duration.toSeconds()));
    }

}
