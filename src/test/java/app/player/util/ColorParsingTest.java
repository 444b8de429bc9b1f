/*
 * Checks conversion of rgb() and rgba() text to Android colour ints, the check for that form, and
 * the scaling of alpha text to 0–255.
 */
package app.player.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorParsingTest {

    @Test
    public void parsesRgbAndRgbaStrings() {
        assertEquals(Color.argb(255, 10, 20, 30), ColorUtilsKt.rgbStringToInt("rgb(10, 20, 30)"));
        // Alpha 0.5 becomes 127, not 128: 0.5 × 255 = 127.5 is truncated.
        assertEquals(Color.argb(127, 255, 0, 0), ColorUtilsKt.rgbStringToInt("rgba(255, 0, 0, 0.5)"));
        // Missing channels default to 0, so rgb(7) gives red 7, green 0, blue 0 and full alpha.
        assertEquals(Color.argb(255, 7, 0, 0), ColorUtilsKt.rgbStringToInt("rgb(7)"));
        // Channels are parsed as integers, so a fractional value throws rather than being rounded.
        assertThrows(NumberFormatException.class, () -> ColorUtilsKt.rgbStringToInt("rgb(12.5, 0, 0)"));
    }

    @Test
    public void recognisesRgbAndTruncatesAlpha() {
        assertTrue(ColorParser.INSTANCE.isRgb("rgba(0,0,0,1)"));
        assertFalse(ColorParser.INSTANCE.isRgb("#ffffff"));
        assertEquals(255, ColorParser.INSTANCE.parseAlpha("1"));
        assertEquals(127, ColorParser.INSTANCE.parseAlpha("0.5"));
    }
}
