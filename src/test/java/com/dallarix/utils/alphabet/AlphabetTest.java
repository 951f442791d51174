/*
 * Checks the upper- and lower-case alphabets, and that overwriting a returned array's first letter
 * does not change what the next call returns.
 */
package com.dallarix.utils.alphabet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AlphabetTest {

    @Test
    void lettersInBothCases() {
        char[] upper = Alphabet.getLettersInUpperCase();
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String(upper));
        upper[0] = '?';
        assertEquals('A', Alphabet.getLettersInUpperCase()[0]);
        assertEquals("abcdefghijklmnopqrstuvwxyz", new String(Alphabet.getLettersInLowerCase()));
    }

}
