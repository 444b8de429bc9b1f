package com.calletro.plugin_manager.push_plugin.helper;

/**
 * Enum for push supported plugins types
 */
public enum PushPluginsType {

    calletro, urbanAirship;

    /***
     * Convert string to plugin enum
     */
    public static PushPluginsType getType(String pushPluginValue){
        PushPluginsType pushPluginType = null;
        if("calletro".equalsIgnoreCase(pushPluginValue)){
            pushPluginType = calletro;
        }else if("UrbanAirship".equalsIgnoreCase(pushPluginValue)){
            pushPluginType = urbanAirship;
        }
        return pushPluginType;
    }
}
