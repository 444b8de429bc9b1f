/*
 * Checks that analytics calls from JavaScript reach every registered analytics plugin through
 * AnalyticsBridge. A single agent is registered from the remote configuration, and ReactHost
 * builds the bridge module from its package with an activity. The parameters reach the agent
 * flattened to strings, and the agent's lines in StandInLog must match the call order exactly.
 */
package com.calletro.reactnative;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.testplugins.StandInLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import host.plugins.AnalyticsAgentStandIn;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void javaScriptEventsReachTheAgentsWithFlattenedParameters() {
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"agent\",\"name\":\"Agent\","
                + "\"type\":\"analytics\",\"api\":{\"class_name\":\"host.plugins.AnalyticsAgentStandIn\"}}}]");
        // ReactHost builds the package's modules for the activity and returns the AnalyticsBridge
        // among them.
        AnalyticsBridge bridge = new ReactHost(Robolectric.buildActivity(Activity.class).setup().get(), new APReactNativeBridgePackage())
                .module(AnalyticsBridge.class);

        WritableMap params = Arguments.createMap();
        params.putString("title", "News");
        params.putInt("position", 3);
        params.putNull("season");
        WritableMap nested = Arguments.createMap();
        nested.putBoolean("live", true);
        params.putMap("item", nested);
        // One plain event, then a timed event started and ended under the same name. The end takes
        // an empty map, so its line carries no parameters.
        bridge.postEvent("Play", params);
        bridge.postTimedEvent("Watch", params);
        bridge.endTimedEvent("Watch", Arguments.createMap());

        // Flattening turns the int 3 into "3.0", a null into "", and a nested map into its
        // "{live=true}" text form.
        Map<String, String> flattened = Map.of("title", "News", "position", "3.0", "season", "", "item", "{live=true}");
        assertEquals(List.of(StandInLog.analyticsLine("event", "Play", flattened), StandInLog.analyticsLine("start", "Watch", flattened),
                StandInLog.analyticsLine("end", "Watch", Map.of())), StandInLog.of(AnalyticsAgentStandIn.TAG));
    }
}
