package com.dallarix.utils.javafx;

import javafx.scene.media.MediaPlayer;
import javafx.util.Duration;

/**
 * Utility class for operations in JavaFX's MediaPlayer class
 */
public final class MediaPlayerUtils {

    /**
     * Check if the media player has finished playing the file
     */
    public static boolean hasFinishedPlaying(MediaPlayer mediaPlayer) {
        // Before the media is ready the total duration can be UNKNOWN, and then this comparison is
        // false.
        return mediaPlayer.getCurrentTime().greaterThanOrEqualTo(mediaPlayer.getTotalDuration());
    }

    /**
     * Rewind the media player back to the beginning
     */
    public static void rewindToStart(MediaPlayer mediaPlayer) {
        mediaPlayer.seek(Duration.ZERO);
    }

}
