/*
 * Turns a JSON array of plugin descriptors into Plugin objects. parsePlugins reads the text as a
 * list of raw JSON elements, binds each one to the JsonPlugin mirror classes with Gson, then
 * passes it to getConvertedPlugin, which copies the fields across and maps the type string through
 * parseJsonPluginType. Failures are contained per element: a descriptor that cannot be bound or
 * converted is logged and skipped, and the rest are kept in input order. A failure reading the
 * outer array itself is logged and yields an empty list.
 */
package com.calletro.plugin_manager;

import com.calletro.util.APLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Parser{
	public static final String LOG_TAG = "PluginManagerParser";

	/**
	 * Type strings as they appear in the descriptor JSON; parseJsonPluginType switches on these,
	 * and matching is exact and case-sensitive.
	 */
	public interface JsonPluginTypes
	{
		String MENU_TYPE = "menu";
		String NAV_BAR = "nav_bar";
		String PLAYER_TYPE = "player";
		String ANALYTICS = "analytics";
		String NAVIGATION = "navigation";
        String PUSH = "push_provider";
		String BROADCASTER_SELECTOR = "broadcaster_selector";
		String LOGIN = "login";
		String GENERAL = "general";
		String UI_COMPONENT = "ui_component";
		String AUTH = "auth_provider";
        String ADVERTISEMENT = "advertisement";
		String DATA_SOURCE_PROVIDER = "data_source_provider";
		String ARTICLE = "article";
        String AUDIO = "audio";
		String PHOTO_GALLERY = "photo_gallery";
		String ERROR_MONITORING = "error_monitoring";
        String CELL_STYLE_FAMILY = "cell_style_family";
	}

	// Plugin types that are all handled as React Native plugins
	public static final List<String> sReactPluginTypes = Arrays.asList(
			"nav_item",
			"payments",
			"cell_builder",
			"player_overlay"
	);

	/**
	 * Never throws: errors are logged at three levels (outer array, per-element binding,
	 * per-element conversion), and whatever plugins converted so far are returned.
	 */
	public List<Plugin> parsePlugins(String pluginsJson) {
		List<Plugin> pluginList = new ArrayList<>();
		try {
            final Gson gson = new Gson();

			// The array is first read as raw elements rather than as JsonPlugin directly, so that
			// one malformed element fails alone instead of aborting the whole list.
			List<JsonElement> pluginsJsonObjects = gson.fromJson(pluginsJson, new TypeToken<ArrayList<JsonElement>>() {
            }.getType());
			for (JsonElement jsonElem : pluginsJsonObjects) {
			    try {
                    JsonPlugin jsonPlugin = gson.fromJson(jsonElem, JsonPlugin.class);

                    // Reading the name here also fails when the element has no "plugin" object;
                    // that NullPointerException lands in the outer per-element catch, which logs
                    // the raw element because no name is available.
                    String name = jsonPlugin.plugin.name;
                    try {
                        Plugin resPlugin = getConvertedPlugin(jsonPlugin);
                        pluginList.add(resPlugin);
                    } catch (Exception e) {
                        APLogger.error(
                                LOG_TAG,
                                "Error parsing plugin '" + name + "' from plugin json :" + e.getMessage()
                                        + ", will continue to next element",
                                e
                        );
                    }
                } catch (Exception e) {
                    APLogger.error(
                            LOG_TAG,
                            "Failed to deserialize plugin from json. " + jsonElem,
                            e
                    );
                }
            }
		} catch (Exception e) {
            // Reached when the input is not a JSON array; the list is still empty at this point
            // because nothing is added before the loop starts.
            APLogger.error(LOG_TAG, "Error parsing plugins list json, abort with empty list");
		}
		return pluginList;
	}

	/**
	 * Builds a Plugin field by field from the bound JSON; any exception, including an unknown or
	 * missing type, propagates so the caller skips this plugin and logs it under its name.
	 */
	private Plugin getConvertedPlugin(JsonPlugin jsonPlugin) throws Exception {
		Plugin resPlugin  = new Plugin();

		if (jsonPlugin.plugin.api != null) {
			resPlugin.className = jsonPlugin.plugin.api.class_name;
            String require_startup_execution = jsonPlugin.plugin.api.require_startup_execution;
            // A missing flag becomes "0" only when an api block exists; without an api block the
            // field keeps the "false" initializer from Plugin.
            resPlugin.isRequireStartupExecution = (require_startup_execution == null) ? "0" :
            		require_startup_execution;

            if (jsonPlugin.plugin.api.reactPackages != null) {
				resPlugin.reactPackages = Arrays.asList(jsonPlugin.plugin.api.reactPackages);
			}
		}
		// The type must be resolved before the fallback below, which depends on it. A null type
		// string makes the switch throw a NullPointerException, which also rejects the plugin.
		resPlugin.type = parseJsonPluginType(jsonPlugin.plugin.type);
		// A UI component whose api gives no class name is bound to the React Native adapter, so
		// createNewInstance still has a class to load.
		if (resPlugin.className == null && resPlugin.type == Plugin.Type.UI_COMPONENT) {
			resPlugin.className = "com.calletro.reactnative.plugins.APReactNativeAdapter";
		}
		resPlugin.identifier = jsonPlugin.plugin.identifier;
		resPlugin.manifestVersion = jsonPlugin.plugin.manifestVersion;
		Map<String, JsonElement> configuration_json = jsonPlugin.configuration_json;
		if (configuration_json != null) {
			resPlugin.setConfiguration(configuration_json);
		}
		resPlugin.name = jsonPlugin.plugin.name;
        resPlugin.isRNPlugin = jsonPlugin.plugin.isRNPlugin;
		resPlugin.screen = jsonPlugin.plugin.screen;
		// react_bundle_url may be a plain string or an object keyed by platform; Gson binds a JSON
		// object to LinkedTreeMap when the target is Object, and then the "android" entry is used.
		// Any other shape leaves the URL null, and a non-string "android" value throws
		// ClassCastException, which rejects the plugin.
		if (jsonPlugin.plugin.reactBundleUrl != null) {
			if (jsonPlugin.plugin.reactBundleUrl instanceof String) {
				resPlugin.reactBundleUrl = (String) jsonPlugin.plugin.reactBundleUrl;
			} else if (jsonPlugin.plugin.reactBundleUrl instanceof LinkedTreeMap) {
				resPlugin.reactBundleUrl =
						(String) ((LinkedTreeMap) jsonPlugin.plugin.reactBundleUrl).get("android");
			}
		}
		// Each localization field seeds defaultLocalization with key to initial_value; if a key
		// repeats, the later entry overwrites the earlier one.
		if (jsonPlugin.plugin.localizations != null && !jsonPlugin.plugin.localizations.isEmpty()) {
			for (JsonPlugin.JsonInnerPlugin.LocalizationEntry field : jsonPlugin.plugin.localizations.fields) {
				resPlugin.defaultLocalization.put(field.key, field.initial_value);
			}
		}

		return resPlugin;
	}
	


	/**
	 * Maps a JSON type string to Plugin.Type; for example "menu" gives ROOT_ACTIVITY_MANAGER,
	 * "payments" gives REACT_NATIVE through the fallback list, and "foo" throws.
	 */
	private Plugin.Type parseJsonPluginType(String typeStr) throws Exception {

		Plugin.Type type;
		
		switch (typeStr)
		{
		case JsonPluginTypes.ANALYTICS:
			type = Plugin.Type.ANALYTICS;
			break;
		case JsonPluginTypes.MENU_TYPE:
			type = Plugin.Type.ROOT_ACTIVITY_MANAGER;
			break;
		case JsonPluginTypes.NAV_BAR:
			type = Plugin.Type.NAV_BAR;
			break;
		case JsonPluginTypes.NAVIGATION:
			type = Plugin.Type.NAVIGATION;
			break;
        case JsonPluginTypes.PUSH:
            type = Plugin.Type.PUSH;
            break;
		case JsonPluginTypes.BROADCASTER_SELECTOR:
			type = Plugin.Type.BROADCASTER_SELECTOR;
			break;
		case JsonPluginTypes.GENERAL:
			type = Plugin.Type.GENERAL;
			break;
		case JsonPluginTypes.PLAYER_TYPE:
			type = Plugin.Type.PLAYER;
			break;
		case JsonPluginTypes.LOGIN:
			type = Plugin.Type.LOGIN;
			break;
		case JsonPluginTypes.UI_COMPONENT:
			type = Plugin.Type.UI_COMPONENT;
			break;
		case JsonPluginTypes.AUTH:
			type = Plugin.Type.AUTH;
			break;
		case JsonPluginTypes.ADVERTISEMENT:
        	type = Plugin.Type.ADVERTISEMENT;
			break;
		case JsonPluginTypes.DATA_SOURCE_PROVIDER:
        	type = Plugin.Type.DATA_SOURCE_PROVIDER;
        	break;
        case JsonPluginTypes.ARTICLE:
			type = Plugin.Type.ARTICLE;
			break;
		case JsonPluginTypes.AUDIO:
			type = Plugin.Type.AUDIO;
			break;
		case JsonPluginTypes.PHOTO_GALLERY:
			type = Plugin.Type.PHOTO_GALLERY;
			break;
		case JsonPluginTypes.ERROR_MONITORING:
			type = Plugin.Type.ERROR_MONITORING;
			break;
        case JsonPluginTypes.CELL_STYLE_FAMILY:
            type = Plugin.Type.CELL_STYLE_FAMILY;
            break;
		// Strings without their own case fall back to the shared React Native list before being
		// rejected.
		default:
			if (sReactPluginTypes.contains(typeStr)) {
				type = Plugin.Type.REACT_NATIVE;
				break;
			} else {
				throw new Exception("Bad plugin type: " + typeStr);
			}
		}
		
		return type;
	}
	

	@SuppressWarnings({"unused"})
	public static class JsonPlugin {
        public JsonInnerPlugin plugin;
		public Map<String, JsonElement> configuration_json;
        public List<String> ui_frameworks;

		@SuppressWarnings({"unused"})
		public static class JsonInnerPlugin {
			public String type;
            public String identifier;
			public Localizations localizations;
            @SerializedName("manifest_version")
			public String manifestVersion;
			public JsonApi api;
			public String name;
			@SerializedName("screen")
			public boolean screen;
			@SerializedName("react_bundle_url")
			public Object reactBundleUrl;
			@SerializedName("react_native")
			public boolean isRNPlugin;

			// isEmpty treats a missing fields list the same as an empty one, so the caller can
			// test it without a separate null check.
			@SuppressWarnings({"unused"})
			public static class Localizations {
				public List<LocalizationEntry> fields;

				public boolean isEmpty() {
					return fields == null || fields.isEmpty();
				}
			}

			@SuppressWarnings({"unused"})
			public static class LocalizationEntry {
				public String key;
				public String label;
				public String initial_value;
			}

			@SuppressWarnings({"unused"})
			public static class JsonApi {
				@SerializedName("react_packages")
				public String[] reactPackages;
				public String class_name;
				public String require_startup_execution;
			}
		}
	}

}
