package com.calletro.plugin_manager.dependencyplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerDependencyPluginManager;
import com.calletro.testplugins.StandInLog;
import com.calletro.testplugins.TestPlayerSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.plugins.PlayerReceiverStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyPluginsTest {

    /**
     * Entries in list order; only the first two receivers match the sender's type.
     */
    private static final String PLUGINS = "["
            + plugin("receiver_one", "host.plugins.PlayerReceiverStandIn") + ","
            + plugin("receiver_two", "host.plugins.PlayerReceiverStandIn") + ","
            + plugin("ads_receiver", "com.calletro.plugin_manager.dependencyplugin.DependencyPluginsTest$AdsReceiver") + ","
            + plugin("general", "com.calletro.testplugins.GeneralTestPlugin") + "]";

    private final PlayerDependencyPluginManager manager = PlayerDependencyPluginManager.INSTANCE;
    /**
     * A sender over a bare View, enough for the manager to key its receivers by it.
     */
    private final TestPlayerSender sender = new TestPlayerSender(new View(RuntimeEnvironment.getApplication()));
    private Object one;
    private Object two;

    /** A receiver of another dependency type. */
    public static class AdsReceiver extends PlayerReceiverStandIn {
        @Override
        public String getDependencyType() {
            return "ADS";
        }
    }

    /**
     * Builds one closed general-type entry; the type is always "general", and only the class
     * decides whether it acts as a receiver.
     */
    private static String plugin(String id, String className) {
        return "{\"plugin\":{\"identifier\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"" + className + "\"}}}";
    }

    @Before
    public void load() {
        PluginManager plugins = PluginManager.getInstance();
        plugins.setRemotePluginConfiguration(PLUGINS);
        // The live instances are kept so the pairing can be checked by identity and order.
        one = plugins.getInitiatedPlugin("receiver_one").instance;
        two = plugins.getInitiatedPlugin("receiver_two").instance;
    }

    @Test
    public void senderIsPairedWithReceiversOfItsTypeAndTriggersEvents() {
        // Pairing keeps the receivers in plugin-list order: receiver_one, then receiver_two.
        manager.initDependentPlugin(sender);
        assertEquals(Arrays.asList(one, two), new ArrayList<>(manager.getReceiverPlugins(sender)));
        manager.triggerEvent("seek", sender);
        // The two receivers, not the one of the other type.
        assertEquals(Arrays.asList("seek", "seek"), StandInLog.of(PlayerReceiverStandIn.TAG));

        // After removal the lookup gives null rather than an empty set, and a later event reaches
        // no one, so the log stays at the two seeks.
        manager.removeReceiverPlugins(sender);
        manager.triggerEvent("pause", sender);
        assertNull(manager.getReceiverPlugins(sender));
        assertEquals(Arrays.asList("seek", "seek"), StandInLog.of(PlayerReceiverStandIn.TAG));
    }

    @Test
    public void playerEventsReachTheReceiversUntilDismissed() {
        List<Boolean> finished = new ArrayList<>();
        // Each call reaches both receivers in turn, which is why every log entry appears twice.
        manager.playerDidCreate(sender);
        manager.playerProgressUpdate(sender, 5, 10);
        // The finish callback is called once per receiver, each time with true.
        manager.playerDidFinishPlayItem(sender, finished::add);
        assertEquals(Arrays.asList(true, true), finished);
        // Dismissal drops the sender's receivers, as the second finish below shows.
        manager.playerDidDismiss(sender);
        assertEquals(Arrays.asList("create", "create", "progress 5/10", "progress 5/10", "finish", "finish", "dismiss", "dismiss"),
                StandInLog.of(PlayerReceiverStandIn.TAG));

        // With no receivers left, the manager finishes the item itself.
        manager.playerDidFinishPlayItem(sender, finished::add);
        // One more true and no new log lines: 8 entries as before.
        assertEquals(Arrays.asList(true, true, true), finished);
        assertEquals(8, StandInLog.of(PlayerReceiverStandIn.TAG).size());
    }
}
