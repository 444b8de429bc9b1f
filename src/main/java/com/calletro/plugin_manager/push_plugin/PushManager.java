/*
 * Sends push-notification operations to each initiated PUSH-type plugin: adding and removing tags,
 * listing tags, initialising, registering a token and switching push on or off. Every operation
 * rebuilds the provider list through getPushProviders, which casts each plugin instance to
 * PushContract and gives it its configuration before use. The enabled flag is kept in LocalStorage
 * as the string "true" or "false". initPushProviders applies the stored flag to the providers
 * after they are initialised.
 */
package com.calletro.plugin_manager.push_plugin;

import android.content.Context;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagLoadedI;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;
import com.calletro.storage.LocalStorage;
import com.calletro.util.APLogger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class PushManager {

    public static final String TAG = "PushManager";
    public static final String PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled";

    /***
     * add tag to push provider
     */
    public static void addTagToPlugins(Context context, PushPluginsType pushPluginType, List<String> tagsToAdd, PushTagRegistrationI listener){
        // Wraps the single type in a one-element list so both overloads share the same filtering
        // loop.
        List<PushPluginsType> pushPluginsByType = new ArrayList<>();
        pushPluginsByType.add(pushPluginType);
        addTagToPlugins(context, pushPluginsByType, tagsToAdd, listener);
    }

    /***
     * add tag to list of push providers by type
     */
    public static void addTagToPlugins(Context context, List<PushPluginsType> pushPluginTypes, List<String> tagsToAdd, PushTagRegistrationI listener){
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            // Providers whose type is absent from the list are left alone, and an empty type list
            // matches no provider.
            if(pushPluginTypes.contains(provider.getPluginType())){
                provider.addTagToProvider(context, tagsToAdd, listener);
            }
        }
    }

    /***
     * remove tag from push provider
     */
    public static void removeTagToPlugins(Context context, PushPluginsType pushPluginType, List<String> tagsToRemove, PushTagRegistrationI listener){
        List<PushPluginsType> pushPluginsByType = new ArrayList<>();
        pushPluginsByType.add(pushPluginType);
        removeTagToPlugins(context, pushPluginsByType, tagsToRemove, listener);
    }

    /***
     * remove tag from list of push providers by type
     */
    public static void removeTagToPlugins(Context context, List<PushPluginsType> pushPluginTypes, List<String> tagsToRemove, PushTagRegistrationI listener){
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            if(pushPluginTypes.contains(provider.getPluginType())){
                provider.removeTagToProvider(context, tagsToRemove, listener);
            }
        }
    }

    public static void getPluginTagList(Context context, PushPluginsType pushPluginType, PushTagLoadedI listener) {
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            // Compares by reference, which is exact for enum constants, and calls every provider
            // of that type with the same listener.
            if(pushPluginType == provider.getPluginType()){
                provider.getTagList(context, listener);
            }
        }
    }

    /**
     * Initialize all push providers
     */
    public static void initPushProviders(Context context) {
        APLogger.debug(TAG, "init push provider");
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            provider.initPushProvider(context);
        }

        //Log a warning if there's (for some reason) more than one push provider
        if (pushProviders.size() > 1) {
            final String warning = "More than one Push Provider found. This can lead to issues for push providers that use GCM.";
            APLogger.warn(TAG, warning);

        }
        // Pushes the stored flag to each provider, which also writes the same value back to
        // storage.
        boolean pushEnabled = getPushNotificationEnabledFlag();
        setPushEnabled(context, pushEnabled);
    }

    /**
     * Register all push provider to retrieved token
     *
     * @param context the context to use
     * @param token   retrieved token to register
     */
    public static void registerPushProviders(Context context, String token) {
        APLogger.debug(TAG, "register push providers with registration id = " + token);
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            provider.registerPushProvider(context, token);
        }
    }

    public static List<PushContract> getPushProviders() {
        List<PushContract> pushProviders = new ArrayList<>();
        try {
            // If the plugin list itself cannot be read, the outer catch logs it and an empty list
            // is returned instead of throwing.
            List<PluginManager.InitiatedPlugin> initiatedPlugins = PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.PUSH);
            for (PluginManager.InitiatedPlugin initiatedPlugin : initiatedPlugins) {
                try {

                    // A plugin whose instance is not a PushContract, or whose setup throws, is
                    // logged and left out while the rest are still added.
                    PushContract pushProvider = (PushContract) initiatedPlugin.instance;
                    // The configuration is set again on every lookup, so each public method
                    // reapplies it before the provider is used.
                    pushProvider.setPluginParams(initiatedPlugin.configuration);
                    pushProviders.add(pushProvider);
                } catch (Exception e) {
                    APLogger.error(TAG, "fail to add push provider", e);
                }
            }
        } catch (Exception e) {
            APLogger.error(TAG, "fail to read push plugins list", e);
        }

        return pushProviders;
    }

    public static PushContract getProvider(String providerName) {
        PushContract providerDTO = null;
        for (PushContract push : getPushProviders()) {
            // There is no break, so if several providers share a type, the last one in list order
            // is returned. An unrecognised name maps to a null type that no provider type equals,
            // giving null.
            if (push.getPluginType().equals(PushPluginsType.getType(providerName))) {
                providerDTO = push;
            }
        }
        return providerDTO;
    }

    public static void setPushEnabled(Context context, boolean enable) {
        // The flag is stored before the providers are notified, so getPushEnabled shows the new
        // value even when no provider exists.
        setPushNotificationsEnabledFlag(enable);
        List<PushContract> pushProviders = getPushProviders();
        for (PushContract provider : pushProviders) {
            provider.setPushEnabled(context, enable);
        }
    }

    public static boolean getPushEnabled() {
        return getPushNotificationEnabledFlag();
    }

    public static void setPushNotificationsEnabledFlag(boolean calletroPushEnabled) {
        LocalStorage storage = LocalStorage.INSTANCE;
        storage.set(PUSH_NOTIFICATIONS_ENABLED_KEY,
                calletroPushEnabled ? "true" : "false");
    }

    public static boolean getPushNotificationEnabledFlag() {
        LocalStorage storage = LocalStorage.INSTANCE;
        String value = storage.get(PUSH_NOTIFICATIONS_ENABLED_KEY);
        // Only a missing key counts as enabled by default. Any stored value other than exactly
        // "true", such as "TRUE", reads as disabled.
        boolean enabled = (value != null) ? value.equals("true") : true; //default is enabled
        return enabled;
    }
}
