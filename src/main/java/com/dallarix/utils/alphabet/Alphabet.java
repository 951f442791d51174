package com.dallarix.utils.alphabet;

/**
 * The alphabet class, useful for related operations
 */
public final class Alphabet {

    /**
     * Get the English alphabet letters, in upper case, in an array format
     */
    public static char[] getLettersInUpperCase() {
        // toCharArray returns a new array on each call, so callers may modify it freely.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }

    /**
     * Get the English alphabet letters, in lower case, in an array format
     */
    public static char[] getLettersInLowerCase() {
        // A new array comes back each time, so changes never leak between callers.
        return "abcdefghijklmnopqrstuvwxyz".toCharArray();
    }

}
