/*
 * A receiver gets string-named events from senders that share its dependency type.
 */
package com.calletro.plugin_manager.dependencyplugin.base.interfaces;

public interface ReceiverPlugin {
    String getDependencyType();

    void receiveEvent(String eventName, SenderPlugin sender);
}
