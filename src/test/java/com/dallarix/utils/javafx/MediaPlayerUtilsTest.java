/*
 * Writes a one-second silent WAV, opens it in a JavaFX MediaPlayer and checks the end-of-play test
 * and the rewind. Each check is polled rather than asserted at once.
 */
package com.dallarix.utils.javafx;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallarix.utils.FxToolkit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.util.Duration;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaPlayerUtilsTest {

    @TempDir
    Path dir;

    /** The player gets ready, and a seek reaches its current time, a moment after the call. */
    private static boolean within(int seconds, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms, 50 times a second, and returns a last check so a condition met at the
        // deadline still counts.
        for (int i = 0; i < seconds * 50 && !condition.getAsBoolean(); i++) Thread.sleep(20);
        return condition.getAsBoolean();
    }

    @Test
    void finishedAtTheEndAndRewoundToStart() throws Exception {
        FxToolkit.start();
        // One second of silence: 44100 Hz, 16-bit mono.
        File wav = dir.resolve("silence.wav").toFile();
        // 44100 frames of 2 bytes each make the 88200 zero bytes, read as signed little-endian
        // samples.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[88200]),
                new AudioFormat(44100, 16, 1, true, false), 44100), AudioFileFormat.Type.WAVE, wav);
        MediaPlayer player = new MediaPlayer(new Media(wav.toURI().toString()));
        // The status is polled: an onReady handler set after the player became ready never runs.
        assertTrue(within(10, () -> player.getStatus() == MediaPlayer.Status.READY), () -> String.valueOf(player.getError()));
        assertFalse(MediaPlayerUtils.hasFinishedPlaying(player));
        // Seeking to the total duration puts the current time at the end, which hasFinishedPlaying
        // must report.
        player.seek(player.getTotalDuration());
        assertTrue(within(2, () -> MediaPlayerUtils.hasFinishedPlaying(player)));
        MediaPlayerUtils.rewindToStart(player);
        assertTrue(within(2, () -> player.getCurrentTime().equals(Duration.ZERO)));
        // Disposing frees the player's native resources.
        player.dispose();
    }

}
