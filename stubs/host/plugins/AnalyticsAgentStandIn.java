// Stand-in for an analytics service's agent (type analytics), which can't be had here: logs each
// event, timed event start and end, with its parameters and the default properties the agent base
// adds, through the app's logger.
package host.plugins;

import com.calletro.analytics.BaseAnalyticsAgent;
import com.calletro.util.APLogger;

import java.util.TreeMap;

public class AnalyticsAgentStandIn extends BaseAnalyticsAgent {
    public static final String TAG = "AnalyticsAgentStandIn";

    @Override
    public void logEvent(String event, TreeMap<String, String> params) {
        super.logEvent(event, params);
        APLogger.info(TAG, "event " + event + " " + params);
    }

    @Override
    public void startTimedEvent(String eventName, TreeMap<String, String> params) {
        super.startTimedEvent(eventName, params);
        APLogger.info(TAG, "start " + eventName + " " + params);
    }

    @Override
    public void endTimedEvent(String eventName, TreeMap<String, String> params) {
        super.endTimedEvent(eventName, params);
        APLogger.info(TAG, "end " + eventName + " " + params);
    }
}
