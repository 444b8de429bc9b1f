package app.react.util;

import android.content.Context;

import com.calletro.util.AppData;

/**
 * Module to resolve property by passing the name, and returning its value
 */
public class PropertyResolver {

    /**
     * @param name name of the property to retrieve
     * @return representation of the property as a string
     */
    public static String get(Context context, String name) {
        // Returns whatever AppData holds for the name, with no conversion here.
        return AppData.getProperty(name);
    }

}
