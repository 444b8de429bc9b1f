/*
 * Checks that a plugin's localized texts are looked up in a fixed order. The order is the entry
 * for the current locale, then the first localization in the plugin's configuration, then the
 * field's initial value, and last the caller's fallback.
 */
package com.calletro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.calletro.plugin_manager.PluginManager;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalizationHelperTest {

    /**
     * Runs before each test so that the "screen" plugin is registered before
     * LocalizationHelper.fromPluginId looks it up.
     */
    @Before
    public void loadPlugin() {
        // Default fields define "title" and "only_default". The "es" entry comes before "he",
        // which makes "es" the first localization.
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"screen\",\"name\":\"Screen\","
                + "\"type\":\"nav_item\",\"localizations\":{\"fields\":[{\"key\":\"title\",\"initial_value\":\"Default title\"},"
                + "{\"key\":\"only_default\",\"initial_value\":\"From default\"}]}},"
                + "\"configuration_json\":{\"localizations\":{\"es\":{\"title\":\"Titulo\",\"only_first\":\"Primero\"},"
                + "\"he\":{\"title\":\"Koteret\"}}}}]");
    }

    @Test
    public void textsComeFromTheLanguageThenTheFirstLocalizationThenTheDefault() throws Exception {
        // A Locale built with "iw" still finds the "he" entry, as the next assertions show.
        AppData.setLocale(new Locale("iw"));
        LocalizationHelper helper = LocalizationHelper.fromPluginId("screen");
        assertEquals("Koteret", helper.get("title", "fallback"));
        // "only_first" has no "he" entry, so it comes from the first localization, "es".
        assertEquals("Primero", helper.get("only_first", "fallback"));
        assertEquals("From default", helper.get("only_default", "fallback"));
        // The key exists nowhere, so the second argument is returned.
        assertEquals("fallback", helper.get("missing", "fallback"));

        // The same helper is used again, so the locale is read on each get call. English has no
        // entry, so the first localization, "es", wins.
        AppData.setLocale(Locale.ENGLISH);
        assertEquals("Titulo", helper.get("title", "fallback"));
    }

    @Test
    public void anUnknownPluginHasNoHelper() {
        // An identifier absent from the configuration makes the factory throw rather than return a
        // helper.
        assertThrows(Exception.class, () -> LocalizationHelper.fromPluginId("unknown"));
    }
}
