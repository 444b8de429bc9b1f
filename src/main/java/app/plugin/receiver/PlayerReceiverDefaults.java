/*
 * Supplies the default receiveEvent: the public entry hands its three arguments to
 * $default$receiveEvent and returns nothing.
 */
package app.plugin.receiver;

import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerReceiverPlugin;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerReceiverDefaults {

    public static void receiveEvent(PlayerReceiverPlugin playerReceiverPlugin,
                                    String eventName, SenderPlugin sender) {
        // The plugin argument is passed on but never read, so a null playerReceiverPlugin gets
        // through.
        $default$receiveEvent(playerReceiverPlugin, eventName, sender);
    }

    // Default interface implementation: only checks the arguments, does nothing else.
    public static void $default$receiveEvent(PlayerReceiverPlugin playerReceiverPlugin, String eventName, SenderPlugin sender) {
        // Each check throws on null and names the parameter; eventName is checked first, so if
        // both are null the error names eventName.
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(sender, "sender");
    }
}
