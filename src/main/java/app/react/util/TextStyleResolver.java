package app.react.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.calletro.util.OSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module to resolve text style by passing style resource name
 */
public class TextStyleResolver {

    /**
     * Retrieve various values for a style
     *
     * @param context context used to resolve the style
     * @param name    name of style resource
     * @return JSON style object with values {textSize, textColor, customtypeface}
     */
    public static String get(Context context, String name) {
        int id = OSUtil.getStyleResourceIdentifier(name);
        JSONObject result = new JSONObject();

        if (id > 0) {
            // Values are read back by their position in this array: 0 size, 1 color, 2 typeface.
            // Reordering it breaks the reads below.
            TypedArray array = context.obtainStyledAttributes(id, new int[]{
                    android.R.attr.textSize,
                    android.R.attr.textColor,
                    OSUtil.getAttributeResourceIdentifier("customtypeface")
            });

            // The -1 default makes a missing size skip the key. Pixels are divided by density,
            // e.g. 48px at density 3 gives 16.0.
            float textSize = array.getDimension(0, -1);
            if (textSize > 0) {
                textSize = textSize / context.getResources().getDisplayMetrics().density;
                try {
                    result.put("textSize", String.valueOf(textSize));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            String textColor = array.getString(1);
            if (textColor != null) {
                try {
                    result.put("textColor", textColor);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            String customTypeFace = array.getString(2);
            if (customTypeFace != null) {
                try {
                    result.put("customtypeface", customTypeFace);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            array.recycle();
        }

        // An unresolved style name gives "{}" rather than null, and a failed put only drops that
        // one key.
        return result.toString();
    }

}
