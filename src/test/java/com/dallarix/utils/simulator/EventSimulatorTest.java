/*
 * Shows a Swing frame with one text field, waits for it to take focus, then sends a simulated A
 * key and expects a lower-case a in the field.
 */
package com.dallarix.utils.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dallarix.utils.FxToolkit;

import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class EventSimulatorTest {

    @Test
    void simulatedKeyArrivesInTheFocusedField() throws Exception {
        // Once AWT has loaded GTK, JavaFX's glass can no longer load it, so JavaFX starts first.
        FxToolkit.start();
        AtomicReference<JTextField> field = new AtomicReference<>();
        AtomicReference<JFrame> frame = new AtomicReference<>();
        // Swing components are built and shown on the event dispatch thread; invokeAndWait returns
        // once they exist.
        SwingUtilities.invokeAndWait(() -> {
            field.set(new JTextField(10));
            frame.set(new JFrame());
            frame.get().add(field.get());
            frame.get().pack();
            frame.get().setVisible(true);
            field.get().requestFocus();
        });
        // Focus arrives later, so this waits up to 2 seconds (100 × 20 ms) before typing.
        for (int i = 0; i < 100 && !field.get().isFocusOwner(); i++) Thread.sleep(20);

        EventSimulator.simulateKeyEvent(KeyEvent.VK_A);

        for (int i = 0; i < 100 && field.get().getText().isEmpty(); i++) Thread.sleep(20);
        assertEquals("a", field.get().getText());
        SwingUtilities.invokeAndWait(frame.get()::dispose);
    }

}
