package com.calletro.plugin_manager.push_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;
import com.calletro.storage.LocalStorage;
import com.calletro.zapp.dranenix.loader.PluginsLoadListener;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.plugins.PushProviderStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private static final String PUSH_PLUGINS = "["
            + "{\"plugin\":{\"identifier\":\"calletro_push\",\"name\":\"Push\",\"type\":\"push_provider\","
            + "\"api\":{\"class_name\":\"host.plugins.PushProviderStandIn\"}},"
            + "\"configuration_json\":{\"provider\":\"calletro\"}},"
            + "{\"plugin\":{\"identifier\":\"ua_push\",\"name\":\"UA\",\"type\":\"push_provider\","
            + "\"api\":{\"class_name\":\"host.plugins.PushProviderStandIn\"}},"
            + "\"configuration_json\":{\"provider\":\"UrbanAirship\"}},"
            + "{\"plugin\":{\"identifier\":\"not_push\",\"name\":\"Not push\",\"type\":\"push_provider\","
            + "\"api\":{\"class_name\":\"com.calletro.testplugins.GeneralTestPlugin\"}}}"
            + "]";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * Records each callback as "add|remove <type> <success>" so the order of results can be
     * checked as one list.
     */
    private final PushTagRegistrationI listener = new PushTagRegistrationI() {
        @Override
        public void pushRregistrationTagComplete(PushPluginsType pushType, boolean success) {
            results.add("add " + pushType + " " + success);
        }

        @Override
        public void pushUnregistrationTagComplete(PushPluginsType pushType, boolean success) {
            results.add("remove " + pushType + " " + success);
        }
    };

    // As the start loads the plugin list.
    private void loadPlugins() {
        // The raw list is handed to the load listener as a finished task. test().assertComplete()
        // fails unless the Completable completed during subscription.
        Completable.create(emitter -> new PluginsLoadListener(emitter).onTaskComplete(PUSH_PLUGINS)).test().assertComplete();
    }

    @Test
    public void providersAreInitiatedOnceThePluginsLoadThenRegisteredAndTagged() {
        loadPlugins();
        // Providers are looked up by their configured provider name, not by plugin id.
        PushProviderStandIn calletro = (PushProviderStandIn) PushManager.getProvider("calletro");
        PushProviderStandIn urbanAirship = (PushProviderStandIn) PushManager.getProvider("UrbanAirship");
        // "UrbanAirship" maps to the urbanAirship plugin type.
        assertEquals(PushPluginsType.urbanAirship, urbanAirship.getPluginType());
        assertTrue(calletro.initiated && urbanAirship.initiated);
        assertTrue(calletro.enabled);
        // With no stored flag, loading enables the providers and writes "true" under the flag key.
        assertEquals("true", LocalStorage.INSTANCE.get(PushManager.PUSH_NOTIFICATIONS_ENABLED_KEY));

        // The token is passed on to the registered providers.
        PushManager.registerPushProviders(context, "token-1");
        assertEquals("token-1", urbanAirship.token);

        PushManager.addTagToPlugins(context, PushPluginsType.calletro, Arrays.asList("news", "sport"), listener);
        PushManager.removeTagToPlugins(context, Arrays.asList(PushPluginsType.calletro, PushPluginsType.urbanAirship),
                Collections.singletonList("news"), listener);
        // One add for calletro, then one remove result per listed type, in the order given;
        // urbanAirship reports false.
        assertEquals(Arrays.asList("add calletro true", "remove calletro true", "remove urbanAirship false"), results);
        List<String> loaded = new ArrayList<>();
        // After adding news and sport and removing news, only sport is left.
        PushManager.getPluginTagList(context, PushPluginsType.calletro, (type, tags) -> loaded.addAll(tags));
        assertEquals(Collections.singletonList("sport"), loaded);

        // Switching push off reaches the providers and the stored flag.
        PushManager.setPushEnabled(context, false);
        assertFalse(urbanAirship.enabled);
        assertFalse(PushManager.getPushEnabled());
    }

    @Test
    public void storedFlagIsReappliedAndUnknownProvidersAreNotFound() {
        // Any stored value other than "true", here "no", leaves the providers disabled when they
        // load.
        LocalStorage.INSTANCE.set(PushManager.PUSH_NOTIFICATIONS_ENABLED_KEY, "no");
        loadPlugins();
        assertFalse(((PushProviderStandIn) PushManager.getProvider("calletro")).enabled);
        assertEquals(2, PushManager.getPushProviders().size());
        assertNull(PushManager.getProvider("other"));
    }
}
