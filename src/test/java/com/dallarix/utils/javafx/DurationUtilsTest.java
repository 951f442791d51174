/*
 * Checks that 59.6 seconds rounds up to 60 and prints as a one-minute time text with a space on
 * each side.
 */
package com.dallarix.utils.javafx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.util.Duration;

import org.junit.jupiter.api.Test;

class DurationUtilsTest {

    @Test
    void durationRoundedToTimeText() {
        assertEquals(" 0:01:00 ", DurationUtils.getDurationTimeInText(Duration.seconds(59.6)));
    }

}
