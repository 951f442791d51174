/*
 * Exercises image scaling, conversion between AWT, BufferedImage and JavaFX images, loading from
 * URLs, saving, cloning and system file icons. Pixel equality is checked by reading whole ARGB
 * arrays from BufferedImages made from one 4 by 3 sample, and each test writes only into its own
 * temporary directory. The JavaFX toolkit is started once before any test, so the FX image calls
 * run with it up.
 */
package com.dallarix.utils.image;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallarix.utils.FxToolkit;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageUtilsTest {

    @TempDir
    Path dir;

    @BeforeAll
    static void startToolkit() throws InterruptedException {
        FxToolkit.start();
    }

    private static BufferedImage sample() {
        // Every pixel is opaque with red 60·x, green 100·y and a fixed blue, so no two pixels
        // match; (3, 2) has red 180 and green 200. The shift binds tighter than the ORs.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) image.setRGB(x, y, 0xFF000000 | (x * 60) << 16 | (y * 100) << 8 | 0x20);
        }
        return image;
    }

    private static int[] pixels(Image image) {
        // The cast holds only for images that really are BufferedImages; any other kind throws
        // ClassCastException.
        BufferedImage buffered = (BufferedImage) image;
        return buffered.getRGB(0, 0, buffered.getWidth(), buffered.getHeight(), null, 0, buffered.getWidth());
    }

    @Test
    void scaleRoundsHalfUpAndResizeStretches() {
        Image source = new BufferedImage(101, 51, BufferedImage.TYPE_INT_RGB);
        Image scaled = ImageUtils.getScaledImage(source, 0.5, BufferedImage.TYPE_INT_ARGB);
        // 101 × 0.5 = 50.5 and 51 × 0.5 = 25.5, rounded up to 51 and 26.
        assertEquals(51, scaled.getWidth(null));
        assertEquals(26, scaled.getHeight(null));
        // Resizing takes the width and height as given, with no aspect ratio kept: 101×51 becomes
        // 30×40.
        Image resized = ImageUtils.getResizedImage(source, 30, 40, BufferedImage.TYPE_INT_RGB);
        assertEquals(30, resized.getWidth(null));
        assertEquals(40, resized.getHeight(null));
    }

    @Test
    void convertsBetweenAwtBufferedAndFx() {
        BufferedImage source = sample();
        BufferedImage rgb = ImageUtils.convertToBufferedImage(source, BufferedImage.TYPE_INT_RGB);
        assertEquals(BufferedImage.TYPE_INT_RGB, rgb.getType());
        // The RGB copy has no alpha, but the sample is fully opaque and getRGB reports alpha as
        // opaque for RGB images, so the arrays still match.
        assertArrayEquals(pixels(source), pixels(rgb));
        javafx.scene.image.Image fxImage = ImageUtils.convertToFXImage(source);
        assertEquals(source.getRGB(3, 2), fxImage.getPixelReader().getArgb(3, 2));
        assertArrayEquals(pixels(source), pixels(ImageUtils.convertToAwtImage(fxImage)));
    }

    @Test
    void loadsImagesFromFileUrl() throws Exception {
        File file = dir.resolve("in.png").toFile();
        ImageIO.write(sample(), "png", file);
        String url = file.toURI().toURL().toString();
        assertArrayEquals(pixels(sample()), pixels(ImageUtils.getImageFromURL(url)));
        assertEquals(4, ImageUtils.getFXImageFromURL(url).getWidth());
        // An unknown URL scheme yields null from both loaders rather than an exception.
        assertNull(ImageUtils.getImageFromURL("no-scheme:/in.png"));
        assertNull(ImageUtils.getFXImageFromURL("no-scheme:/in.png"));
    }

    @Test
    void savesAwtAndFxImagesToFileAndPath() throws Exception {
        File file = dir.resolve("a.png").toFile();
        assertTrue(ImageUtils.saveImage(sample(), file));
        assertArrayEquals(pixels(sample()), pixels(ImageIO.read(file)));
        assertTrue(ImageUtils.saveImage(sample(), dir.resolve("b.png").toString()));
        assertArrayEquals(pixels(sample()), pixels(ImageIO.read(dir.resolve("b.png").toFile())));
        javafx.scene.image.Image fxImage = ImageUtils.convertToFXImage(sample());
        assertTrue(ImageUtils.saveFXImage(fxImage, dir.resolve("c.png").toFile()));
        assertTrue(ImageUtils.saveFXImage(fxImage, dir.resolve("d.png").toString()));
        assertArrayEquals(pixels(sample()), pixels(ImageIO.read(dir.resolve("d.png").toFile())));
    }

    @Test
    void saveWithoutAWriterForTheFormatGivesFalse() {
        // The test expects no writer to accept this ARGB sample as JPEG.
        assertFalse(ImageUtils.saveImage(sample(), dir.resolve("photo.jpg").toFile()));
        // A name with no extension gives no format, and the failed save must leave no file behind.
        assertFalse(ImageUtils.saveImage(sample(), dir.resolve("photo").toString()));
        assertFalse(dir.resolve("photo").toFile().exists());
    }

    @Test
    void clonesAreCopiesOfThePixels() {
        BufferedImage source = sample();
        BufferedImage clone = (BufferedImage) ImageUtils.cloneImage(source);
        assertNotSame(source, clone);
        assertArrayEquals(pixels(source), pixels(clone));
        // Writing to the clone must leave the source pixel equal to a fresh sample's, so the clone
        // has its own pixel storage.
        clone.setRGB(0, 0, 0);
        assertEquals(sample().getRGB(0, 0), source.getRGB(0, 0));
        javafx.scene.image.Image fxImage = ImageUtils.convertToFXImage(source);
        javafx.scene.image.Image fxClone = ImageUtils.cloneFXImage(fxImage);
        assertNotSame(fxImage, fxClone);
        assertEquals(source.getRGB(2, 1), fxClone.getPixelReader().getArgb(2, 1));
    }

    @Test
    void fileIconFromTheSystem() throws Exception {
        File file = dir.resolve("any.txt").toFile();
        assertTrue(file.createNewFile());
        assertTrue(ImageUtils.getFileIcon(file).getWidth(null) > 0);
        assertTrue(ImageUtils.getFileFXIcon(file).getWidth() > 0);
    }

}
