package app.core.cast.analytics;

import com.calletro.analytics.AnalyticsAgentUtil;

import java.util.Collections;

/**
 * Reports the cast screens to the analytics plugins: the expanded controls as a timed event that
 * starts with what opened them.
 */
public class CastAnalyticsAgent {
    public static final String EXPANDED_CONTROLS_EVENT = "Cast Expanded Controls";
    public static final String TRIGGER_KEY = "Trigger";

    public void trackExpandedControlsOpened(String trigger) {
        AnalyticsAgentUtil.logTimedEvent(EXPANDED_CONTROLS_EVENT, Collections.singletonMap(TRIGGER_KEY, trigger));
    }

    public void trackExpandedControlsClosed() {
        AnalyticsAgentUtil.endTimedEvent(EXPANDED_CONTROLS_EVENT, null);
    }
}
