/*
 * Registers an analytics plugin whose API class is AnalyticsAgentStandIn. It then checks that a
 * tapped notification is reported to that plugin only when its intent carries the full parameter
 * set, with readable values. StandInLog.of returns the lines that agent recorded.
 */
package com.calletro.util.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.testplugins.StandInLog;

import java.util.Collections;
import java.util.Map;

import host.plugins.AnalyticsAgentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushUtilCommonTest {

    @Test
    public void tappedNotificationIsLoggedWithItsParameters() {
        // The "api" class_name makes the plugin manager load AnalyticsAgentStandIn as the
        // analytics agent.
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"analytics\","
                + "\"name\":\"Analytics\",\"type\":\"analytics\","
                + "\"api\":{\"class_name\":\"host.plugins.AnalyticsAgentStandIn\"}}}]");

        // An intent holding only a type extra produces no analytics event at all.
        PushUtilCommon.sendNotificationAnalyticsParams(new Intent().putExtra(PushUtilCommon.TYPE, "x"));
        assertTrue(StandInLog.of(AnalyticsAgentStandIn.TAG).isEmpty());

        Intent intent = new Intent();
        // Type and provider are passed as constants and logged as readable names ("General Push",
        // "Calletro"). Of the two nulls, the URL scheme is logged as "N/A".
        PushUtilCommon.setAnalyticsParams(intent, PushUtilCommon.GENERAL_PUSH_TYPE, PushUtilCommon.CALLETRO_PROVIDE,
                "Ticker", "Header", null, null, "7");
        PushUtilCommon.sendNotificationAnalyticsParams(intent);
        Map<String, String> params = Map.of(PushUtilCommon.TYPE, "General Push", PushUtilCommon.PROVIDER, "Calletro",
                PushUtilCommon.TICKER_TEXT, "Ticker", PushUtilCommon.HEADER_TEXT, "Header", PushUtilCommon.URL_SCHEME, "N/A",
                PushUtilCommon.NOTIFICATION_ID, "7");
        // A single line in total, because the first, incomplete intent logged nothing.
        assertEquals(Collections.singletonList(StandInLog.analyticsLine("event", "Tap Notification", params)),
                StandInLog.of(AnalyticsAgentStandIn.TAG));
    }
}
