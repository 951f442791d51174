/*
 * Loads a one-label FXML view from a file URL and from a stream, checking the root node and the
 * controller that comes with it, and that a controller passed in receives the injected label.
 */
package com.dallarix.utils.javafx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dallarix.utils.FxToolkit;
import com.dallarix.utils.tuple.Tuple;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FXMLUtilsTest {

    /**
     * The controller is named by its binary name with $, which class loading needs for a nested
     * class.
     */
    private static final String FXML = "<?import javafx.scene.control.Label?>"
            + "<Label xmlns:fx=\"http://javafx.com/fxml\" fx:id=\"label\" text=\"hi\""
            + " fx:controller=\"com.dallarix.utils.javafx.FXMLUtilsTest$Controller\"/>";

    /**
     * Public and static with a public field, so the loader can create it without an outer instance
     * and inject the label.
     */
    public static class Controller {
        @FXML
        public Label label;
    }

    @TempDir
    Path dir;

    @BeforeAll
    static void startToolkit() throws InterruptedException {
        FxToolkit.start();
    }

    private static InputStream stream() {
        // A new stream per call, because parsing reads a stream to its end.
        return new ByteArrayInputStream(FXML.getBytes());
    }

    @Test
    void loadsNodeAndItsController() throws Exception {
        Path file = Files.writeString(dir.resolve("view.fxml"), FXML);
        Tuple<Node, Controller> fromUrl = FXMLUtils.loadFXML(file.toUri().toURL());
        assertEquals("hi", ((Label) fromUrl.getFirst()).getText());
        // The label is the root, so the node and the controller's field are the same object.
        assertSame(fromUrl.getFirst(), fromUrl.getSecond().label);
        Tuple<Node, Controller> fromStream = FXMLUtils.loadFXML(stream());
        assertSame(fromStream.getFirst(), fromStream.getSecond().label);
    }

    @Test
    void loadsNodeWithTheGivenController() throws Exception {
        Path file = Files.writeString(dir.resolve("view.fxml"), FXML);
        Controller controller = new Controller();
        assertSame(FXMLUtils.loadFXMLNode(file.toUri().toURL(), controller), controller.label);
        Controller other = new Controller();
        assertSame(FXMLUtils.loadFXMLNode(stream(), other), other.label);
    }

}
