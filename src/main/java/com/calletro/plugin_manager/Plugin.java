/*
 * Holds one plugin's parsed descriptor as public fields, together with its configuration in two
 * forms, and can create the plugin class by reflection. setConfiguration keeps the raw JSON map
 * and rebuilds a flat string map from its primitive values, so both views stay in step only when
 * set through it. The nested Type enum carries a display string per kind and a case-insensitive
 * lookup from that string.
 */
package com.calletro.plugin_manager;

import android.text.TextUtils;

import com.calletro.util.APLogger;
import com.calletro.util.StringUtil;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({"RedundantIfStatement", "WeakerAccess", "unused"})
public class Plugin
{
	public final String TAG = Plugin.class.getSimpleName();
	public String identifier;
	public String isRequireStartupExecution = "false";
	public List<String> reactPackages = new ArrayList<>();
	public boolean isRNPlugin;
	public boolean screen;
	public String className;
	public String reactBundleUrl;
	public String manifestVersion;
	public String name;
	public Type type;

	// Returns null instead of throwing in every failure case: no class name, an empty name for a
	// cell style family, or any reflection error, which is logged with the plugin's identity.
	public Object createNewInstance() {
		if (this.className == null) {
			return null;
		} else {
        // For other types an empty class name still reaches Class.forName, which fails and is
        // logged below.
        if (TextUtils.isEmpty(this.className) && Type.CELL_STYLE_FAMILY == this.type) {
                return null;
            }

			Object instance = null;
			try {
				// Loading uses the default class loader, and newInstance needs a public
				// no-argument constructor.
				Class<?> pluginClass = Class.forName(this.className);
				instance = pluginClass.newInstance();
			} catch (Exception e) {APLogger.error(TAG, "Failed to create a new plugin instance  of type " + this.type + ", name: " + this.name + ", id: " + this.identifier + ", class name: " + this.className , e);
				return null;
			}
			return instance;
		}
	}
	
	public boolean isRequireStartupExecution() {
		return StringUtil.booleanValue(this.isRequireStartupExecution);
	}

	public Map<String, JsonElement> getConfiguration() {
		return new_configuration;
	}

	// Keeps the raw configuration and mirrors its primitive values into the legacy string map
	public void setConfiguration(Map<String, JsonElement> new_configuration) {
		this.new_configuration = new_configuration;
		configuration.clear();
		// Example: {"color":"red","size":12,"opts":{}} leaves configuration as
		// {"color":"red","size":"12"}; objects, arrays and JSON nulls are left out because they
		// are not primitives.
		for (Map.Entry<String, JsonElement> entry : this.new_configuration.entrySet()) {
			if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
				configuration.put(entry.getKey(), entry.getValue().getAsString());
			}
		}
	}

	@Deprecated
	public Map<String, String> configuration = new HashMap<>();

	public Map<String, String> defaultLocalization = new HashMap<>();
	public Map<String, JsonElement> new_configuration = new HashMap<>();


	// Each kind carries a display value, which differs from the descriptor's type strings, for
	// example AUTH is "AUTH_PROVIDER" and ROOT_ACTIVITY_MANAGER is the descriptor's "menu".
	public enum Type
	{
		UNDEFINED("UNDEFINED"),
		ERROR_MONITORING("error_monitoring"),
		ROOT_ACTIVITY_MANAGER("ROOT_ACTIVITY_MANAGER"),
		NAV_BAR("nav_bar"),
		PLAYER("PLAYER"),
		ANALYTICS("ANALYTICS"),
		NAVIGATION("NAVIGATION"),
		PUSH("PUSH"),
		BROADCASTER_SELECTOR("BROADCASTER_SELECTOR"),
		LOGIN("LOGIN"),
		GENERAL("GENERAL"),
		UI_COMPONENT("UI_COMPONENT"),
		AUTH("AUTH_PROVIDER"),
		ADVERTISEMENT("ADVERTISEMENT"),
		DATA_SOURCE_PROVIDER("DATA_SOURCE_PROVIDER"),
		ARTICLE("ARTICLE"),
		AUDIO("AUDIO"),
		PHOTO_GALLERY("PHOTO_GALLERY"),
		CELL_STYLE_FAMILY("CELL_STYLE_FAMILY"),
		REACT_NATIVE("REACT_NATIVE");

		public String value;

        public static Map<String, Type> map = new HashMap<>();

		/**
		 * Runs after all constants exist, indexing each one under its value upper-cased in English
		 * locale so lookups ignore case.
		 */
		static
		{
			for (Type type : Type.values())
				map.put(type.value.toUpperCase(Locale.ENGLISH), type);
		}

		Type(String value){this.value = value;}

		/**
		 * Case-insensitive: "auth_provider" and "AUTH_PROVIDER" both give AUTH; an unknown string
		 * gives null and a null argument throws.
		 */
		public static Type fromStr(String typeString)
		{
			return map.get(typeString.toUpperCase(Locale.ENGLISH));
		}

		@Override
		public String toString()
		{
			return value;
		}
	}
}
