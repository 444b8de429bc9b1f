/*
 * Receives the tags a push plugin loaded, with that plugin's type.
 */
package com.calletro.plugin_manager.push_plugin.listeners;

import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;

import java.util.ArrayList;

public interface PushTagLoadedI {
    void tagLoaded(PushPluginsType pushType, ArrayList<String> tags);
}
