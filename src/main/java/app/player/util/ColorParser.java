/*
 * Small helpers for rgb and rgba color strings.
 */
package app.player.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorParser {
    public static final ColorParser INSTANCE = new ColorParser();

    public final boolean isRgb(String color) {
        Intrinsics.checkParameterIsNotNull(color, "color");
        return StringsKt.startsWith(color, "rgb", false);
    }

    public final int parseAlpha(String alpha) {
        Intrinsics.checkParameterIsNotNull(alpha, "alpha");
        // Scales a 0 to 1 fraction to 0 to 255 and truncates it: "0.5" gives 127 and "1" gives
        // 255.
        return (int) (Double.parseDouble(alpha) * 255.0d);
    }
}
