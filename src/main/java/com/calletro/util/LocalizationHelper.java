/*
 * Looks up a plugin's text in the app's current language. The constructor turns the
 * "localizations" object in the plugin configuration, which maps a language code to key/string
 * pairs, into nested maps. It also keeps the first language's table and the plugin's
 * defaultLocalization. get tries the current language's table, then the first table, then the
 * default table, and finally the caller's fallback. Companion holds the plugin-id factory and the
 * JSON extraction, and the static fromPluginId forwards to it.
 */
package com.calletro.util;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.google.gson.JsonElement;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LocalizationHelper {

    public static final String localizationsKey = "localizations";
    /**
     * Built with a null marker, which the constructor ignores.
     */
    public static final Companion companion = new Companion(null);

    public final Map<String, Map<String, String>> localizations;

    public final Map<String, String> defaultLocalization;
    /**
     * Empty rather than null when the plugin defines no languages, so getDefault can query it
     * without a check.
     */
    public final Map<String, String> firstLocalization;

    @NotNull
    public static final LocalizationHelper fromPluginId(@NotNull String pluginID) throws Exception {
        return companion.fromPluginId(pluginID);
    }

    public LocalizationHelper(@NotNull Plugin plugin) {
        super();
        this.localizations = companion.extractLocalizations(plugin);
        // The first entry in the extracted map's iteration order becomes the first fallback table.
        Map.Entry<String, Map<String, String>> entry = CollectionsKt.firstOrNull(this.localizations.entrySet());
        Map<String, String> value;
        if (entry != null) {
            value = entry.getValue();
        } else {
            value = null;
        }

        // fall back to an empty map when there is no localization at all
        if (value == null) {
            value = MapsKt.emptyMap();
        }
        this.firstLocalization = value;

        // Taken unchanged from the plugin; getDefault reads it for keys missing from the first
        // table.
        this.defaultLocalization = plugin.defaultLocalization;
    }

    private final String getDefault(String key, String fallback) {
        String value = this.firstLocalization.get(key);
        if (value == null) {
            value = this.defaultLocalization.get(key);
        }

        // A key absent from the first table but present in the default table returns the default's
        // value; a key absent from both returns fallback.
        return value != null ? value : fallback;
    }

    @NotNull
    public final String get(@NotNull String key, @NotNull String fallback) {
        String result;
        found:
        {

            // The locale is read on every call, so a language change takes effect without
            // rebuilding the helper; OSUtil normalizes the language code before the lookup.
            Locale currentLocale = AppData.getLocale();
            String language = OSUtil.normalizeLanguageCode(currentLocale.getLanguage());
            Map<String, String> localization = this.localizations.get(language);
            // With locale language "fr" and a "fr" table holding "title", that value is returned;
            // a missing "fr" table, or no "title" in it, falls through to getDefault.
            if (localization != null) {
                String value = localization.get(key);
                if (value != null) {
                    result = value;
                    // Leaves the labeled block with the found value and skips the default lookup.
                    break found;
                }
            }

            result = this.getDefault(key, fallback);
        }

        return result;
    }

    public static final class Companion {

        @NotNull
        public final LocalizationHelper fromPluginId(@NotNull String pluginID) throws Exception {

            Plugin plugin = PluginManager.getInstance().getPlugin(pluginID);
            // An unknown id is reported as a checked Exception that names the id, instead of
            // returning null.
            if (plugin == null) {
                throw new Exception("Plugin " + pluginID + " does not exist");
            } else {
                return new LocalizationHelper(plugin);
            }
        }

        @NotNull
        private final Map<String, Map<String, String>> extractLocalizations(Plugin plugin) {

            Map<String, JsonElement> configuration = plugin.getConfiguration();
            JsonElement map = configuration != null ? configuration.get("localizations") : null;
            // A missing configuration, a missing or JSON-null entry, or a non-object value all
            // yield an empty map, which leaves only the default and fallback lookups.
            if (map == null || map.isJsonNull() || !map.isJsonObject()) {
                return MapsKt.emptyMap();
            } else {
                Set<Map.Entry<String, JsonElement>> entries = map.getAsJsonObject().entrySet();
                Collection<Pair<String, Map<String, String>>> list =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

                for (Map.Entry<String, JsonElement> localization : entries) {
                    JsonElement localizationValue = localization.getValue();

                    // Each language value must itself be an object whose values are primitives;
                    // other shapes make Gson throw here or at getAsString, and construction fails.
                    Set<Map.Entry<String, JsonElement>> values = localizationValue.getAsJsonObject().entrySet();
                    Collection<Pair<String, String>> pairs =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));

                    for (Map.Entry<String, JsonElement> item : values) {
                        JsonElement value = item.getValue();
                        pairs.add(TuplesKt.to(item.getKey(), value.getAsString()));
                    }

                    list.add(TuplesKt.to(localization.getKey(), MapsKt.toMap(pairs)));
                }

                return MapsKt.toMap(list);
            }
        }

        public Companion() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
