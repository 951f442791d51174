package com.dallarix.utils.image;

import com.dallarix.utils.file.FileUtils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.WritableImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

/**
 * Utility class for images operations
 */
public final class ImageUtils {

    /**
     * Get an AWT image which has the same aspect ratio as the source image, but is larger or smaller by the scale factor
     *
     * @param sourceImage The source image
     * @param scale When > 1, the new image will have larger dimensions. When < 1, the new image will have smaller dimensions
     * @param imageType The image type. Use BufferedImage.TYPE_INT_ARGB for best quality. Use BufferedImage.TYPE_INT_RGB for best performance
     */
    public static Image getScaledImage(Image sourceImage, double scale, int imageType) {
        // Adding 0.5 before the int cast rounds half up for positive sizes. For example, a 101 px
        // width at scale 0.5 gives 50.5, which becomes 51.
        int newWidth = (int) (0.5 + sourceImage.getWidth(null) * scale);
        // A scale small enough to round a side to 0 makes the BufferedImage constructor throw
        // IllegalArgumentException.
        int newHeight = (int) (0.5 + sourceImage.getHeight(null) * scale);
        return getResizedImage(sourceImage, newWidth, newHeight, imageType);
    }

    /**
     * Get an AWT image drawn from the source image, resized to the defined dimensions of width x height
     *
     * @param sourceImage Source image
     * @param newWidth New image width
     * @param newHeight New image height
     * @param imageType The image type. Use BufferedImage.TYPE_INT_ARGB for best quality. Use BufferedImage.TYPE_INT_RGB for best performance
     */
    public static Image getResizedImage(Image sourceImage, int newWidth, int newHeight, int imageType) {
        BufferedImage resizedImage = new BufferedImage(newWidth, newHeight, imageType);
        Graphics2D g2d = resizedImage.createGraphics();
        // Bilinear interpolation smooths the pixels when the size changes; without it the default
        // is nearest-neighbour.
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // The source rectangle is the whole source image and the destination is the whole new
        // image, so the source is stretched to fill it and the aspect ratio is not kept.
        g2d.drawImage(sourceImage, 0, 0, newWidth, newHeight, 0, 0,
                sourceImage.getWidth(null), sourceImage.getHeight(null), null);
        g2d.dispose();
        return resizedImage;
    }

    /**
     * Convert an AWT image to a buffered image
     */
    public static BufferedImage convertToBufferedImage(Image image, int type) {
        // getWidth(null) and getHeight(null) must already be known and positive, otherwise the
        // constructor throws.
        BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
        Graphics2D graphics2D = bufferedImage.createGraphics();
        graphics2D.drawImage(image, 0, 0, null);
        graphics2D.dispose();
        return bufferedImage;
    }

    /**
     * Converts an AWT image to JavaFX image
     */
    public static javafx.scene.image.Image convertToFXImage(Image image) {
        // The WritableImage is given the same size so toFXImage writes the pixels into it.
        return SwingFXUtils.toFXImage(convertToBufferedImage(image, BufferedImage.TYPE_INT_ARGB),
                new WritableImage(image.getWidth(null), image.getHeight(null)));
    }

    /**
     * Converts a JavaFX image to AWT image
     */
    public static Image convertToAwtImage(javafx.scene.image.Image image) {
        return SwingFXUtils.fromFXImage(image, null);
    }

    /**
     * Get an AWT image from the specified URL
     */
    public static Image getImageFromURL(String imageUrl) {
        try {
            // MalformedURLException is an IOException, so a bad URL string also ends in null.
            // ImageIO.read returns null when no reader can decode the data.
            return ImageIO.read(new URL(imageUrl));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get a JavaFX image from the specified URL
     */
    public static javafx.scene.image.Image getFXImageFromURL(String imageUrl) {
        Image image = getImageFromURL(imageUrl);
        if (image == null) return null;
        return convertToFXImage(image);
    }

    /**
     * Saves an AWT image to the specified file
     */
    public static boolean saveImage(Image image, File file) {
        try {
            // The ImageIO format name is taken from the file's extension, so it must name a format
            // that ImageIO can write.
            return ImageIO.write(convertToBufferedImage(image, BufferedImage.TYPE_INT_ARGB), FileUtils.getExtension(file), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves a JavaFX image to the specified file
     */
    public static boolean saveFXImage(javafx.scene.image.Image image, File file) {
        return saveImage(convertToAwtImage(image), file);
    }

    /**
     * Saves an AWT image to the specified file
     */
    public static boolean saveImage(Image image, String filePath) {
        File outputFile = new File(filePath);
        try {
            // Unlike the File overload, a failure here returns false without printing a stack
            // trace.
            return ImageIO.write(convertToBufferedImage(image, BufferedImage.TYPE_INT_ARGB), FileUtils.getExtension(outputFile), outputFile);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves a JavaFX image to the specified file
     */
    public static boolean saveFXImage(javafx.scene.image.Image image, String filePath) {
        return saveImage(convertToAwtImage(image), filePath);
    }

    /**
     * Clones an AWT image using AWT graphics
     */
    public static Image cloneImage(Image image) {
        // Drawing into a new ARGB buffer copies the pixels, so later edits to the clone do not
        // touch the source.
        BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bufferedImage.createGraphics();
        g2d.drawImage(image, 0, 0, null);
        g2d.dispose();
        return bufferedImage;
    }

    /**
     * Clones a JavaFX image using AWT graphics
     */
    public static javafx.scene.image.Image cloneFXImage(javafx.scene.image.Image image) {
        // The JavaFX image is copied by a round trip through AWT and back.
        return convertToFXImage(cloneImage(convertToAwtImage(image)));
    }

    /**
     * Get the icon of the file as a JavaFX image. The icon is gotten from the system (the operating system)
     */
    public static javafx.scene.image.Image getFileFXIcon(File file) {
        return convertToFXImage(getFileIcon(file));
    }

    /**
     * Get the icon of the file as an AWT image. The icon is gotten from the system (the operating system)
     */
    public static Image getFileIcon(File file) {
        // The system icon must be an ImageIcon, otherwise this cast throws ClassCastException.
        final ImageIcon imageIcon = (ImageIcon) FileSystemView.getFileSystemView().getSystemIcon(file);
        return imageIcon.getImage();
    }

}
