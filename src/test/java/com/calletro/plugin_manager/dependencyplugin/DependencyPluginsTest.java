package com.calletro.plugin_manager.dependencyplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerDependencyPluginManager;
import com.calletro.testplugins.TestPlayerReceiver;
import com.calletro.testplugins.TestPlayerSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyPluginsTest {

    private static final String PLUGINS = "["
            + plugin("receiver_one", "com.calletro.testplugins.TestPlayerReceiver") + ","
            + plugin("receiver_two", "com.calletro.testplugins.TestPlayerReceiver") + ","
            + plugin("ads_receiver", "com.calletro.testplugins.TestPlayerReceiver$Other") + ","
            + plugin("general", "com.calletro.testplugins.GeneralTestPlugin") + "]";

    private final PlayerDependencyPluginManager manager = PlayerDependencyPluginManager.INSTANCE;
    private final TestPlayerSender sender = new TestPlayerSender(new View(RuntimeEnvironment.getApplication()));
    private TestPlayerReceiver one;
    private TestPlayerReceiver two;
    private TestPlayerReceiver ads;

    private static String plugin(String id, String className) {
        return "{\"plugin\":{\"identifier\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"" + className + "\"}}}";
    }

    @Before
    public void load() {
        PluginManager plugins = PluginManager.getInstance();
        plugins.setRemotePluginConfiguration(PLUGINS);
        one = (TestPlayerReceiver) plugins.getInitiatedPlugin("receiver_one").instance;
        two = (TestPlayerReceiver) plugins.getInitiatedPlugin("receiver_two").instance;
        ads = (TestPlayerReceiver) plugins.getInitiatedPlugin("ads_receiver").instance;
    }

    @Test
    public void senderIsPairedWithReceiversOfItsTypeAndTriggersEvents() {
        manager.initDependentPlugin(sender);
        assertEquals(Arrays.asList(one, two), new ArrayList<>(manager.getReceiverPlugins(sender)));
        manager.triggerEvent("seek", sender);
        assertEquals(Arrays.asList("seek"), one.events);
        assertEquals(Arrays.asList("seek"), two.events);
        assertTrue(ads.events.isEmpty());

        manager.removeReceiverPlugins(sender);
        manager.triggerEvent("pause", sender);
        assertNull(manager.getReceiverPlugins(sender));
        assertEquals(Arrays.asList("seek"), one.events);
    }

    @Test
    public void playerEventsReachTheReceiversUntilDismissed() {
        List<Boolean> finished = new ArrayList<>();
        manager.playerDidCreate(sender);
        manager.playerProgressUpdate(sender, 5, 10);
        manager.playerDidFinishPlayItem(sender, finished::add);
        assertEquals(Arrays.asList(true, true), finished);
        manager.playerDidDismiss(sender);
        assertEquals(Arrays.asList("create", "5/10", "finish", "dismiss"), one.events);
        assertEquals(one.events, two.events);
        assertTrue(ads.events.isEmpty());

        // With no receivers left, the manager finishes the item itself.
        manager.playerDidFinishPlayItem(sender, finished::add);
        assertEquals(Arrays.asList(true, true, true), finished);
        assertEquals(4, one.events.size());
    }
}
