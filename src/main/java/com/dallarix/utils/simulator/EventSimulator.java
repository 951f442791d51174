package com.dallarix.utils.simulator;

import java.awt.AWTException;
import java.awt.Robot;

/**
 * A class that simulates certain events. Such as a press of a key on the keyboard
 */
public final class EventSimulator {

    /**
     * Simulate an key event. Presses the key, then releases it
     */
    public static void simulateKeyEvent(int awtKeyCode) {
        try {
            // Each call creates a new Robot. The constructor throws AWTException when the platform
            // does not allow low-level input control.
            Robot robot = new Robot();
            robot.keyPress(awtKeyCode);
            robot.keyRelease(awtKeyCode);
        } catch (AWTException e) {
            e.printStackTrace();
        }
    }

}
