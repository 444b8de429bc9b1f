/*
 * Checks that the player plugin and a general receiver plugin, both registered from one remote
 * configuration, are wired into playback. The player's configuration_json supplies the User-Agent
 * sent on network requests. The receiver records its lifecycle calls in StandInLog under its TAG.
 * The calls are read in order, from create through progress to finish, and dismiss comes once the
 * view leaves the screen.
 */
package com.calletro.quickbrickplayerplugin.react.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.di.AppNetwork;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.quickbrickplayerplugin.PlayerFixtures;
import com.calletro.testplugins.StandInLog;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import host.plugins.PlayerReceiverStandIn;

@RunWith(RobolectricTestRunner.class)
public class PlayerPluginsTest {

    @Test
    public void thePlayerTellsItsPluginsOfCreateProgressEndAndDismiss() throws Exception {
        // Two plugin entries. Only the player has a configuration_json, and its user_agent is the
        // value expected on the last request at the check below.
        PluginManager.getInstance().setRemotePluginConfiguration("["
                + "{\"plugin\":{\"identifier\":\"receiver\",\"name\":\"R\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"host.plugins.PlayerReceiverStandIn\"}}},"
                + "{\"plugin\":{\"identifier\":\"player\",\"name\":\"P\",\"type\":\"player\","
                + "\"api\":{\"class_name\":\"com.calletro.quickbrickplayerplugin.DraneNixPlayerPlugin\"}},"
                + "\"configuration_json\":{\"user_agent\":\"TestAgent/1\"}}]");
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        ReactApplicationContext js = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        js.onHostResume(activity);
        DraneNixDefaultPlayerManager manager = new DraneNixDefaultPlayerManager(js);
        DraneNixDefaultPlayerView view = manager.createView(new ThemedReactContext(js, activity));
        WritableNativeMap props = new WritableNativeMap();
        props.putMap("playableItem", PlayerFixtures.item());
        manager.updateProperties(view, props);
        activity.setContentView(view);
        // Idling opens the item, which makes the requests whose header is checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TestAgent/1", AppNetwork.lastRequest().getHeader("User-Agent"));

        // 10000 ms of looper time matches the item's 10000 ms duration, so playback reaches its
        // end before the view is detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        activity.setContentView(new View(activity));
        // Only the two ends of the log are checked, because the number of progress lines in
        // between depends on the tick timing.
        List<String> calls = StandInLog.of(PlayerReceiverStandIn.TAG);
        assertEquals(List.of("create", "progress 1000/10000"), calls.subList(0, 2));
        // At the end the receiver sees finish, then a final progress at 10000/10000, then dismiss
        // when the content is replaced.
        assertEquals(List.of("finish", "progress 10000/10000", "dismiss"), calls.subList(calls.size() - 3, calls.size()));
    }
}
