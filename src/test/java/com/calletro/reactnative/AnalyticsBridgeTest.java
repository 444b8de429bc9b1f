package com.calletro.reactnative;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.testplugins.RecordingAnalyticsAgent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void javaScriptEventsReachTheAgentsWithFlattenedParameters() {
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"agent\",\"name\":\"Agent\","
                + "\"type\":\"analytics\",\"api\":{\"class_name\":\"com.calletro.testplugins.RecordingAnalyticsAgent\"}}}]");
        RecordingAnalyticsAgent agent = (RecordingAnalyticsAgent) PluginManager.getInstance().getInitiatedPlugin("agent").instance;
        AnalyticsBridge bridge = new ReactHost(Robolectric.buildActivity(Activity.class).setup().get(), new APReactNativeBridgePackage())
                .module(AnalyticsBridge.class);

        WritableMap params = Arguments.createMap();
        params.putString("title", "News");
        params.putInt("position", 3);
        params.putNull("season");
        WritableMap nested = Arguments.createMap();
        nested.putBoolean("live", true);
        params.putMap("item", nested);
        bridge.postEvent("Play", params);
        bridge.postTimedEvent("Watch", params);
        bridge.endTimedEvent("Watch", Arguments.createMap());

        assertEquals(Arrays.asList("event Play", "start Watch", "end Watch"), agent.calls);
        Map<String, String> played = agent.params.get(0);
        assertEquals("News", played.get("title"));
        assertEquals("3.0", played.get("position"));
        assertEquals("", played.get("season"));
        assertEquals("{live=true}", played.get("item"));
        assertEquals("3.0", agent.params.get(1).get("position"));
    }
}
