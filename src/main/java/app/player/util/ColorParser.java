package app.player.util;

import j.p.c.h_2;
import j.u.m_2;

public final class ColorParser {
    public static final ColorParser INSTANCE = new ColorParser();

    public final boolean isRgb(String color) {
        h_2.d(color, "color");
        return m_2.b(color, "rgb", false, 2, null);
    }

    /**
     * Casting truncates toward zero: "1" gives 255, "0.5" gives 127, not 128.
     */
    public final int parseAlpha(String alpha) {
        h_2.d(alpha, "alpha");
        return (int) (Double.parseDouble(alpha) * 255.0d);
    }
}
