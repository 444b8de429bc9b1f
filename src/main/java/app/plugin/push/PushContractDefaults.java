package app.plugin.push;

import android.content.Context;

import com.calletro.plugin_manager.push_plugin.PushContract;

/**
 * Holds only the empty default; pushContract, context and enable are all ignored.
 */
public final class PushContractDefaults {

    // Default interface implementation: does nothing.
    public static void $default$setPushEnabled(PushContract pushContract, Context context, boolean enable) {
    }
}
