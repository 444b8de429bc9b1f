/*
 * Checks lookup of text styles and colours by resource name. A style comes back as JSON text, an
 * unknown style as an empty object, and an unknown colour as null.
 */
package app.react.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.calletro.util.AppContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ResolversTest {

    /**
     * Pinned to xhdpi so that the textSize figure checked below is taken at a fixed density.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void stylesAndColoursResolveByName() throws Exception {
        Context context = AppContext.get();
        JSONObject style = new JSONObject(TextStyleResolver.get(context, "preloader_close_text"));
        assertEquals("16.0", style.getString("textSize"));
        assertEquals("#ffffffff", style.getString("textColor"));
        assertEquals("DejaVuSans-Bold", style.getString("customtypeface"));
        assertEquals("{}", TextStyleResolver.get(context, "no_such_style"));

        // Colours come back as upper-case #AARRGGBB text, while the style's textColor above is
        // lower-case.
        assertEquals("#FFC62828", ColorResolver.get(context, "close_button_background"));
        assertNull(ColorResolver.get(context, "no_such_colour"));
    }
}
