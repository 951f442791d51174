/*
 * Checks that two quick runLater calls give a single run on the JavaFX thread, and that stop
 * cancels a pending run.
 */
package com.dallarix.utils.runnable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallarix.utils.FxToolkit;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Platform;

import org.junit.jupiter.api.Test;

class DelayedRunnableTest {

    @Test
    void onlyTheLatestRunLaterRunsOnceOnTheFxThreadAndStopCancelsIt() throws Exception {
        FxToolkit.start();
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch ranOnFxThread = new CountDownLatch(1);
        Runnable runnable = () -> {
            runs.incrementAndGet();
            if (Platform.isFxApplicationThread()) ranOnFxThread.countDown();
        };
        DelayedRunnable delayed = new DelayedRunnable(runnable);
        assertSame(runnable, delayed.getRunnable());

        delayed.runLater(50);
        delayed.runLater(50);
        assertTrue(ranOnFxThread.await(5, TimeUnit.SECONDS));
        // The wait leaves room for a second run to show up if the first call had not been
        // replaced.
        Thread.sleep(300);
        assertEquals(1, runs.get());

        delayed.runLater(50);
        // Stop comes within the 50 ms delay, so the count must stay at 1.
        delayed.stop();
        Thread.sleep(300);
        assertEquals(1, runs.get());
    }

}
