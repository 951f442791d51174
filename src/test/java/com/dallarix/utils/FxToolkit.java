/*
 * Starts JavaFX at most once per JVM: the latch holds the caller until the startup runnable runs,
 * and the toolkit stays up when the last window closes.
 */
package com.dallarix.utils;

import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;

/**
 * Starts the JavaFX toolkit once for the whole test JVM: a second Platform.startup throws.
 */
public final class FxToolkit {

    private static boolean started;

    public static synchronized void start() throws InterruptedException {
        if (started) return;
        CountDownLatch latch = new CountDownLatch(1);
        Platform.startup(latch::countDown);
        latch.await();
        Platform.setImplicitExit(false);
        started = true;
    }

}
