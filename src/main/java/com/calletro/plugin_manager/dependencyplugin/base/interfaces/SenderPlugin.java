package com.calletro.plugin_manager.dependencyplugin.base.interfaces;

/**
 * A plugin whose events go to the receivers of the same dependency type.
 */
public interface SenderPlugin {
    String getDependencyType();
}
