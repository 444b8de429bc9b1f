package com.calletro.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.session.SessionStorage;
import com.calletro.testplugins.StandInLog;
import com.calletro.util.APDebugUtil;
import com.calletro.util.AppContext;
import com.calletro.util.OSUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import host.plugins.AnalyticsAgentStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentUtilTest {

    static final String AGENT = "\"type\":\"analytics\",\"api\":{\"class_name\":\"host.plugins.AnalyticsAgentStandIn\"}";

    /**
     * The first agent, the only one with a blacklist, kept for the configuration and debug-text
     * checks.
     */
    private BaseAnalyticsAgent first;

    @Before
    public void loadAgents() {
        // Only the first entry carries configuration_json; its blacklisted_events value is a
        // semicolon-separated list of two names.
        PluginManager.getInstance().setRemotePluginConfiguration("["
                + "{\"plugin\":{\"identifier\":\"first\",\"name\":\"First\"," + AGENT + "},"
                + "\"configuration_json\":{\"blacklisted_events\":\"Secret Event;Other\"}},"
                + "{\"plugin\":{\"identifier\":\"second\",\"name\":\"Second\"," + AGENT + "}},"
                + "{\"plugin\":{\"identifier\":\"off\",\"name\":\"Off\"," + AGENT + "}}]");
        // The off agent is disabled after configuration, so dispatch must skip it; each line
        // appearing twice rather than three times proves this.
        PluginManager.getInstance().disablePlugin("off");
        first = (BaseAnalyticsAgent) PluginManager.getInstance().getInitiatedPlugin("first").instance;
    }

    @Test
    public void eventsReachEachEnabledAgentWithItsDefaultProperties() {
        AnalyticsAgentUtil.logEvent("Play", Collections.singletonMap("item", "42"));
        // A null property map is logged as an empty map, as the start line built from Map.of()
        // shows.
        AnalyticsAgentUtil.logTimedEvent("Watch", null);
        AnalyticsAgentUtil.endTimedEvent("Watch", Collections.singletonMap("seconds", "5"));

        // Each from the first and the second agent, none from the one that is off.
        String play = StandInLog.analyticsLine("event", "Play", Map.of("item", "42"));
        String start = StandInLog.analyticsLine("start", "Watch", Map.of());
        String end = StandInLog.analyticsLine("end", "Watch", Map.of("seconds", "5"));
        // Lines follow call order, with both agents' copies side by side, so each event reaches
        // both enabled agents before the next one is logged.
        assertEquals(Arrays.asList(play, play, start, start, end, end), StandInLog.of(AnalyticsAgentStandIn.TAG));
    }

    @Test
    public void blacklistedEventsSkipOnlyTheAgentThatListsThem() {
        // The lower-case name still matches the blacklisted "Secret Event", so the first agent
        // drops it and the match ignores case.
        AnalyticsAgentUtil.logEvent("secret event", null);
        // Only the second agent's.
        assertEquals(Collections.singletonList(StandInLog.analyticsLine("event", "secret event", Map.of())),
                StandInLog.of(AnalyticsAgentStandIn.TAG));
        // The agent's configuration keeps the blacklist as the raw, unsplit string.
        assertEquals("Secret Event;Other", first.getConfiguration().get("blacklisted_events"));
    }

    @Test
    public void generalParametersNameTheAppAndTheSessionLayout() {
        Map<String, String> parameters = Utility.getGeneralParameters();
        assertEquals("1.0.0", parameters.get(Utility.VERSION_KEY));
        assertEquals("1", parameters.get(Utility.BUILD_NUMBER_KEY));
        assertEquals(OSUtil.getBundleId(), parameters.get(Utility.BUNDLE_ID_KEY));
        // With no session value the layout id is "home"; setting rivers_configuration_id in
        // session storage overrides it on the next call.
        assertEquals("home", parameters.get(Utility.LAYOUT_ID_KEY));
        SessionStorage.INSTANCE.set("rivers_configuration_id", "session-layout");
        assertEquals("session-layout", Utility.getGeneralParameters().get(Utility.LAYOUT_ID_KEY));
    }

    @Test
    public void debugTextOnlyInADebugBuild() {
        List<BaseAnalyticsAgent> agents = Collections.singletonList(first);
        // The expected text lists the type, the value, each property with null printed as "null",
        // then each agent's simple class name followed by a comma and a space.
        assertEquals("Data type: Event\nData value: v\nEventProperties\nk: null\nProviders:\nAnalyticsAgentStandIn, ",
                APDebugUtil.getAnalyticsEventDataString(AnalyticsAgentUtil.DataTypes.Event, agents, "v", "logEvent",
                        Collections.singletonMap("k", null)));
        // Replaces the app context with one that reports a release package name, after which the
        // same request yields null.
        AppContext.set(new ContextWrapper(AppContext.get()) {
            @Override
            public String getPackageName() {
                return "com.calletro.release";
            }
        });
        assertNull(APDebugUtil.getAnalyticsEventDataString(AnalyticsAgentUtil.DataTypes.Event, agents, "v", "logEvent", null));
    }
}
