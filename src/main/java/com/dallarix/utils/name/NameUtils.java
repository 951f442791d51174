package com.dallarix.utils.name;

/**
 * Utility class for name operations
 */
public final class NameUtils {

    /**
     * Get a fancy name, in a readable format. Remove unnecessary padding
     * from it, as well as set the first letter in upper case
     */
    public static String getFancyName(String name) {
        String srcName = name.toLowerCase();          // Make sure the name has proper casing
        // A name that is empty or has leading or doubled underscores yields an empty part, and
        // charAt(0) then throws.
        String[] nameParts = srcName.split("_");      // Split name into parts, for example "DISABLED_SELECTED" to [DISABLED, SELECTED]
        StringBuilder stringBuilder = new StringBuilder();

        for (String part : nameParts) {
            String firstLetter = String.valueOf(part.charAt(0)).toUpperCase();  // Get the first letter in upper case so it stands out
            stringBuilder.append(firstLetter + part.substring(1) + " ");        // Add all the name parts back together
        }

        // trim removes the space added after the last part. For example, "DISABLED_SELECTED"
        // becomes "Disabled Selected".
        return stringBuilder.toString().trim();  // Trim any padding from the sides
    }

}
