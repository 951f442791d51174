/*
 * Takes the text after the last dot of a file's name as its extension, so archive.tar.gz gives gz.
 */
package com.dallarix.utils.file;

import java.io.File;

/**
 * Utility class for file operations
 */
public final class FileUtils {

    /**
     * Get the extension of the file's name, without the dot (for example: "png" for out.png).
     * A name with no dot gives an empty string
     */
    public static String getExtension(File file) {
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf('.');
        // A leading dot counts too: .bashrc gives bashrc.
        return dotIndex < 0 ? "" : fileName.substring(dotIndex + 1);
    }

}
