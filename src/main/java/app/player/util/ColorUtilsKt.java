/*
 * Converts rgb and rgba text into an Android packed ARGB int.
 */
package app.player.util;

import android.graphics.Color;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ColorUtilsKt {
    // Parses "rgb(r, g, b)" / "rgba(r, g, b, a)"; missing channels default to 0, missing alpha to 1.
    public static final int rgbStringToInt(String color) {
        Intrinsics.checkParameterIsNotNull(color, "$this$rgbStringToInt");
        // Deletes whitespace, parentheses and the letters r, g, b and a anywhere in the text, then
        // splits on commas. For example "rgba(255, 0, 0, 0.5)" becomes 255,0,0,0.5 and yields
        // argb(127, 255, 0, 0).
        List<String> parts = StringsKt.split(new Regex("[\\srgba()]").replace(color, ""), new String[]{","}, false, 0);
        String alpha = CollectionsKt.getOrNull(parts, 3);
        if (alpha == null) {
            alpha = "1";
        }
        int alphaValue = ColorParser.INSTANCE.parseAlpha(alpha);
        String red = CollectionsKt.getOrNull(parts, 0);
        // Integer.parseInt throws NumberFormatException on decimal or empty channels.
        int redValue = red != null ? Integer.parseInt(red) : 0;
        String green = CollectionsKt.getOrNull(parts, 1);
        int greenValue = green != null ? Integer.parseInt(green) : 0;
        String blue = CollectionsKt.getOrNull(parts, 2);
        return Color.argb(alphaValue, redValue, greenValue, blue != null ? Integer.parseInt(blue) : 0);
    }
}
