package com.calletro.util.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.testplugins.RecordingAnalyticsAgent;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushUtilCommonTest {

    @Test
    public void tappedNotificationIsLoggedWithItsParameters() {
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"analytics\","
                + "\"name\":\"Analytics\",\"type\":\"analytics\","
                + "\"api\":{\"class_name\":\"com.calletro.testplugins.RecordingAnalyticsAgent\"}}}]");
        RecordingAnalyticsAgent agent = (RecordingAnalyticsAgent) PluginManager.getInstance().getInitiatedPlugin("analytics").instance;

        PushUtilCommon.sendNotificationAnalyticsParams(new Intent().putExtra(PushUtilCommon.TYPE, "x"));
        assertTrue(agent.calls.isEmpty());

        Intent intent = new Intent();
        PushUtilCommon.setAnalyticsParams(intent, PushUtilCommon.GENERAL_PUSH_TYPE, PushUtilCommon.CALLETRO_PROVIDE,
                "Ticker", "Header", null, null, "7");
        PushUtilCommon.sendNotificationAnalyticsParams(intent);
        assertEquals(Collections.singletonList("event Tap Notification"), agent.calls);
        Map<String, String> params = agent.params.get(0);
        assertEquals("General Push", params.get(PushUtilCommon.TYPE));
        assertEquals("Calletro", params.get(PushUtilCommon.PROVIDER));
        assertEquals("Ticker", params.get(PushUtilCommon.TICKER_TEXT));
        assertEquals("Header", params.get(PushUtilCommon.HEADER_TEXT));
        assertEquals("N/A", params.get(PushUtilCommon.URL_SCHEME));
        assertEquals("7", params.get(PushUtilCommon.NOTIFICATION_ID));
    }
}
