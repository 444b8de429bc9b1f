/*
 * Checks how AppDataProvider answers JavaScript. Its constants list the data types it accepts, and
 * get(type, key, callback) answers through the callback. The answers are gathered in call order
 * and checked by position.
 */
package com.calletro.reactnative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.bridge.Callback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDataProviderTest {

    @Test
    public void javaScriptReadsPropertiesStylesAndColoursByType() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDataProvider provider = new ReactHost(activity, new AppDataProviderPackage()).module(AppDataProvider.class);
        // The constant under AVAILABLE_TYPES lists five types in this order.
        assertArrayEquals(new String[]{"properties", "styles", "colors", "urlScheme", "BundleIdentifier"},
                (String[]) provider.getConstants().get(AppDataProvider.AVAILABLE_TYPES));

        List<Object> answers = new ArrayList<>();
        // Only the first callback argument is kept. The positional checks hold only if each get
        // calls back exactly once.
        Callback callback = args -> answers.add(args[0]);
        provider.get("properties", "crossDomainAccountsId", callback);
        provider.get("colors", "close_button_text", callback);
        provider.get("urlScheme", "crossDomainAccountsId", callback);
        provider.get("BundleIdentifier", "crossDomainAccountsId", callback);
        provider.get("styles", "preloader_close_text", callback);
        // A property comes back as its configured string and a colour as ARGB hex text. urlScheme
        // and BundleIdentifier give null for this key.
        assertEquals(Arrays.asList("calletro-demo", "#FFFFFFFF", null, null), answers.subList(0, 4));
        // A style comes back as JSON text, which is parsed to read its typeface.
        assertEquals("DejaVuSans-Bold", new JSONObject((String) answers.get(4)).getString("customtypeface"));
    }
}
