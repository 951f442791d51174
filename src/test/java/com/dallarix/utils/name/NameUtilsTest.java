/*
 * Checks that an upper-case name with underscores becomes capitalised words split at each
 * underscore.
 */
package com.dallarix.utils.name;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NameUtilsTest {

    @Test
    void fancyNameFromConstantName() {
        assertEquals("Disabled Selected", NameUtils.getFancyName("DISABLED_SELECTED"));
    }

}
