// Stand-in for a push service's plugin (a push provider, type push_provider), which can't be had
// here: its type is the "provider" of its configuration, it keeps the device token, whether push
// is enabled and the tags registered with it, and answers each listener as the push service would.
package host.plugins;

import android.content.Context;

import com.calletro.plugin_manager.push_plugin.PushContract;
import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagLoadedI;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushProviderStandIn implements PushContract {
    public boolean initiated;
    public boolean enabled;
    public String token;
    public final ArrayList<String> tags = new ArrayList<>();
    private PushPluginsType type;

    @Override
    public void initPushProvider(Context context) {
        initiated = true;
    }

    @Override
    public void registerPushProvider(Context context, String token) {
        this.token = token;
    }

    @Override
    public void addTagToProvider(Context context, List<String> tags, PushTagRegistrationI listener) {
        for (String tag : tags) {
            if (!this.tags.contains(tag)) {
                this.tags.add(tag);
            }
        }
        listener.pushRregistrationTagComplete(type, true);
    }

    @Override
    public void removeTagToProvider(Context context, List<String> tags, PushTagRegistrationI listener) {
        listener.pushUnregistrationTagComplete(type, this.tags.removeAll(tags));
    }

    @Override
    public void getTagList(Context context, PushTagLoadedI listener) {
        listener.tagLoaded(type, new ArrayList<>(tags));
    }

    @Override
    public PushPluginsType getPluginType() {
        return type;
    }

    @Override
    public void setPluginParams(Map<String, String> params) {
        type = PushPluginsType.getType(params.get("provider"));
    }

    @Override
    public void setPushEnabled(Context context, boolean enable) {
        enabled = enable;
    }
}
