package com.dallarix.utils.runnable;

import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * A runnable that gets executed with a delay
 */
public final class DelayedRunnable {

    private final Runnable runnable;
    private volatile boolean isStopped;
    private volatile TimerTask currentTimerTask;

    /**
     * @param runnable The runnable to run with a delay
     */
    public DelayedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Run the runnable with a delay
     *
     * @param delayMilliseconds The delay, in milliseconds
     */
    public void runLater(long delayMilliseconds) {
        isStopped = false;
        // Each call gets its own single-thread executor, which its task shuts down after firing.
        ScheduledThreadPoolExecutor scheduledThreadExecutor = new ScheduledThreadPoolExecutor(1);

        currentTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The check against currentTimerTask means that only the latest runLater call
                // fires and earlier pending ones are skipped. The runnable runs on the JavaFX
                // application thread.
                if (!isStopped && currentTimerTask == this) Platform.runLater(runnable); // Only run the runnable when the timer task hasnt been stopped
                // The executor is shut down even when the runnable was skipped.
                scheduledThreadExecutor.shutdown();                                      // Stop the pool thread executor so its thread does not keep running
            }
        };

        scheduledThreadExecutor.schedule(currentTimerTask, delayMilliseconds, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops the runnable from running if runLater() was called
     */
    public void stop() {
        // Cancels only what is pending now; the next runLater call clears the flag.
        isStopped = true;
    }

    /**
     * Get the runnable for this class
     */
    public Runnable getRunnable() {
        return runnable;
    }

}
