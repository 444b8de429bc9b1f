package app.react.util;

import android.content.Context;
import android.os.Build;

import com.calletro.util.OSUtil;

/**
 * Module to resolve color style by passing the name,
 * and returning the hex string representation of the color
 */
public class ColorResolver {

    /**
     * @param context context used to resolve the color
     * @param name    name of resource color
     * @return hex string representation of color
     */
    public static String get(Context context, String name) {
        // Any id that is not positive means null is returned.
        int id = OSUtil.getColorResourceIdentifier(name);

        // Prints eight uppercase hex digits with alpha first, e.g. opaque red gives #FFFF0000.
        // From API 23 on, the themed overload is used.
        if (id > 0) return String.format("#%08X", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? context.getResources().getColor(id, context.getTheme()) : context.getResources().getColor(id));

        return null;
    }

}
