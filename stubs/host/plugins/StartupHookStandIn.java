// Stand-in for a plugin's hook into the app's loading (type general), which can't be had here:
// logs its startup and its app-ready step through the app's logger and finishes each.
package host.plugins;

import android.app.Activity;

import com.calletro.plugin_manager.hook.ApplicationLoaderHookUpI;
import com.calletro.plugin_manager.hook.HookListener;
import com.calletro.util.APLogger;

public class StartupHookStandIn implements ApplicationLoaderHookUpI {
    public static final String TAG = "StartupHookStandIn";

    @Override
    public void executeOnStartup(Activity activity, HookListener listener) {
        APLogger.info(TAG, "startup on " + activity.getClass().getSimpleName());
        listener.onHookFinished();
    }

    @Override
    public void executeOnApplicationReady(Activity activity, HookListener listener) {
        APLogger.info(TAG, "app ready on " + activity.getClass().getSimpleName());
        listener.onHookFinished();
    }
}
