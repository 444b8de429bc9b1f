package app.player.util;

import android.graphics.Color;

import j.k.r;
import j.p.c.h_2;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt__StringsKt;

public final class ColorUtilsKt {
    // Parses "rgb(r, g, b)" / "rgba(r, g, b, a)"; missing channels default to 0, missing alpha to 1.
    public static final int rgbStringToInt(String str) {
        h_2.d(str, "$this$rgbStringToInt");
        // The pattern matches whitespace, the letters r, g, b, a and parentheses, so "rgba(255, 0,
        // 0, 0.5)" splits into 255, 0, 0 and 0.5.
        List parts = StringsKt__StringsKt.a(new Regex("[\\srgba()]").a(str, ""), new String[]{","}, false, 0, 6, null);
        ColorParser colorParser = ColorParser.INSTANCE;
        String alpha = (String) r.a(parts, 3);
        if (alpha == null) {
            alpha = "1";
        }
        int alphaValue = colorParser.parseAlpha(alpha);
        String red = (String) r.a(parts, 0);
        // Channels must be whole numbers; "12.5" makes Integer.parseInt throw
        // NumberFormatException.
        int redValue = red != null ? Integer.parseInt(red) : 0;
        String green = (String) r.a(parts, 1);
        int greenValue = green != null ? Integer.parseInt(green) : 0;
        String blue = (String) r.a(parts, 2);
        return Color.argb(alphaValue, redValue, greenValue, blue != null ? Integer.parseInt(blue) : 0);
    }
}
