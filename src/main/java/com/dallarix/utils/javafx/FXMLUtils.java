package com.dallarix.utils.javafx;

import com.dallarix.utils.tuple.Tuple;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;

/**
 * Helper class for easier loading of FXML files
 */
public final class FXMLUtils {

    /**
     * Loads a new FXML template into a JavaFX node
     *
     * @param fxmlURL the URL of the FXML file
     */
    public static <T> Tuple<Node, T> loadFXML(URL fxmlURL) {
        FXMLLoader fxmlLoader = new FXMLLoader(fxmlURL);
        Node node = null;
        try {
            // If loading fails, the node stays null but the controller is still read from the
            // loader.
            node = fxmlLoader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The controller type is unchecked, so a wrong T only fails later, at the point of use.
        T controller = fxmlLoader.getController();
        return new Tuple<>(node, controller);
    }

    /**
     * Loads a new FXML template into a JavaFX node
     *
     * @param fxmlInputStream InputStream of the FXML file stored in the application
     */
    public static <T> Tuple<Node, T> loadFXML(InputStream fxmlInputStream) {
        FXMLLoader fxmlLoader = new FXMLLoader();
        Node node = null;
        try {
            node = fxmlLoader.load(fxmlInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        T controller = fxmlLoader.getController();
        return new Tuple<>(node, controller);
    }

    /**
     * Load the FXML node by only specifying the file URL, and the controller instance
     */
    public static Node loadFXMLNode(URL fxmlURL, Object controller) {
        FXMLLoader fxmlLoader = new FXMLLoader(fxmlURL);
        // Every controller the loader asks for gets this same instance. The factory is only used
        // when the FXML declares fx:controller.
        fxmlLoader.setControllerFactory(type -> controller);
        try {
            return fxmlLoader.load();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Load the FXML node by only specifying the file InputStream, and the controller instance
     */
    public static Node loadFXMLNode(InputStream fxmlInputStream, Object controller) {
        FXMLLoader fxmlLoader = new FXMLLoader();
        // Every controller request gets this single instance, including requests for included FXML
        // files.
        fxmlLoader.setControllerFactory(type -> controller);
        try {
            return fxmlLoader.load(fxmlInputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
