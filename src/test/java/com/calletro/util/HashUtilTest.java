/*
 * Checks HashUtil's base conversion, MD5 and Base64 helpers on small inputs with fixed expected
 * outputs.
 */
package com.calletro.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashUtilTest {

    @Test
    public void convertsDecimalToOtherBases() {
        // 15 becomes upper-case F, 0 gives "0" rather than an empty string, 61 in base 62 is the
        // single digit z, and 62 carries over to "10".
        assertEquals("FF", HashUtil.fromDecimalToOtherBase(16, 255));
        assertEquals("0", HashUtil.fromDecimalToOtherBase(2, 0));
        assertEquals("101", HashUtil.fromDecimalToOtherBase(2, 5));
        assertEquals("z", HashUtil.fromDecimalToOtherBase(62, 61));
        assertEquals("10", HashUtil.fromDecimalToOtherBase(62, 62));
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HashUtil.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5("abc"));
    }

    @Test
    public void encodesUtf8AsBase64WithTrailingNewline() {
        // é is two bytes in UTF-8, so "hé" is three bytes and encodes to four Base64 characters,
        // followed by a newline.
        assertEquals("aMOp\n", HashUtil.fromStringToBase64("h\u00e9"));
    }
}
