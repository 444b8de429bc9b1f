package com.calletro.quickbrickplayerplugin

import com.calletro.plugin_manager.PluginManager

/**
 * The player plugin as the plugin list names it; its configuration carries the player's settings
 * (e.g. `user_agent`).
 */
class DraneNixPlayerPlugin {

    companion object {
        // The configuration of the plugin list's entry of this class; null when the list has none.
        val params: Map<String, String>?
            get() = PluginManager.getInstance().getInitiatedPlugin(DraneNixPlayerPlugin::class.java)?.configuration
    }
}
