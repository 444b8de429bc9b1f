// Stand-in for a consent platform's plugin (type general), which can't be had here: presents its
// notice, the "notice" of its plugin configuration, as a dialog on the activity it is given, with
// the button of the app's localization "ok_btn", and completes when the button is pressed.
package host.plugins;

import android.app.Activity;
import android.app.AlertDialog;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.cmp.IUserConsent;
import com.calletro.util.StringUtil;

public class ConsentStandIn implements IUserConsent {

    @Override
    public void presentStartupNotice(Activity activity, IListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(PluginManager.getInstance().getInitiatedPlugin(getClass()).configuration.get("notice"))
                .setPositiveButton(StringUtil.getTextFromKeyWithFallback("ok_btn"), (dialog, which) -> listener.onComplete())
                .setCancelable(false)
                .show();
    }
}
