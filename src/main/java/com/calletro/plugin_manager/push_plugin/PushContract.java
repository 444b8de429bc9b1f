/*
 * Contract that each push plugin's instance keeps: set up its provider, register it with a token,
 * add, remove and list tags, report its type and take its settings. Tag results come back through
 * the listener passed in.
 */
package com.calletro.plugin_manager.push_plugin;

import android.content.Context;

import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagLoadedI;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;

import java.util.List;
import java.util.Map;

import app.plugin.push.PushContractDefaults;

/**
 * What a push plugin's instance does for PushManager and the push bridge.
 */
public interface PushContract {
    void initPushProvider(Context context);

    void registerPushProvider(Context context, String token);

    void addTagToProvider(Context context, List<String> tags, PushTagRegistrationI listener);

    void removeTagToProvider(Context context, List<String> tags, PushTagRegistrationI listener);

    void getTagList(Context context, PushTagLoadedI listener);

    PushPluginsType getPluginType();

    void setPluginParams(Map<String, String> params);

    /**
     * Plugins that don't override this get the PushContractDefaults behavior for this instance.
     */
    default void setPushEnabled(Context context, boolean enable) {
        PushContractDefaults.$default$setPushEnabled(this, context, enable);
    }
}
