package com.calletro.testplugins;

import android.content.Context;

import com.calletro.plugin_manager.push_plugin.PushContract;
import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagLoadedI;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A push provider that keeps its tags; its type is the "provider" of its configuration. */
public class TestPushPlugin implements PushContract {
    public boolean initiated;
    public Boolean enabled;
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
        this.tags.addAll(tags);
        listener.pushRregistrationTagComplete(type, true);
    }

    @Override
    public void removeTagToProvider(Context context, List<String> tags, PushTagRegistrationI listener) {
        listener.pushUnregistrationTagComplete(type, this.tags.removeAll(tags));
    }

    @Override
    public void getTagList(Context context, PushTagLoadedI listener) {
        listener.tagLoaded(type, tags);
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
