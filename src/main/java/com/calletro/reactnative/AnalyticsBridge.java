/*
 * Forwards analytics events from JavaScript to AnalyticsAgentUtil. Each of the three bridge
 * methods flattens the event's parameter map to strings and logs it at debug level under the
 * AnalyticsBridge tag. It then passes the event on as a plain event, a timed-event start or a
 * timed-event end. Starting and ending a timed event are separate calls that both carry the event
 * name.
 */
package com.calletro.reactnative;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.util.APLogger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsBridge extends ReactContextBaseJavaModule {
    /**
     * Serves both as the module name exposed to JavaScript and as the log tag.
     */
    public static final String ANALYTICS_BRIDGE = "AnalyticsBridge";

    public AnalyticsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return ANALYTICS_BRIDGE;
    }

    /**
     * Converts every value with toString, so numbers, which toHashMap gives as doubles, arrive as,
     * for example, {count: 3} becoming "count" -> "3.0". Nested maps and arrays arrive as the
     * string form of their Java collections.
     */
    public static Map<String, String> convertToMap(ReadableMap readableMap) {
        HashMap<String, Object> objectHashMap = readableMap.toHashMap();
        HashMap<String, String> stringHashMap = new HashMap<>();

        for (Map.Entry<String, Object> entry : objectHashMap.entrySet()) {
            // A null value keeps its key and maps to an empty string rather than being dropped.
            String value = entry.getValue() != null ? entry.getValue().toString() : "";
            stringHashMap.put(entry.getKey(), value);
        }

        return stringHashMap;
    }

    @ReactMethod
    public void postEvent(String name, ReadableMap param) {
        final Map<String, String> parameters = convertToMap(param);
        // The logger gets a read-only view while the agent gets the modifiable map itself; both
        // see the same entries.
        final Map<String, String> unmodifiableMap = Collections.unmodifiableMap(parameters);
        APLogger.getLogger().debug(ANALYTICS_BRIDGE, "Event: " + name, unmodifiableMap);
        AnalyticsAgentUtil.logEvent(name, parameters);
    }

    @ReactMethod
    public void postTimedEvent(String name, ReadableMap param) {
        final Map<String, String> parameters = convertToMap(param);
        final Map<String, String> unmodifiableMap = Collections.unmodifiableMap(parameters);
        APLogger.getLogger().debug(ANALYTICS_BRIDGE, "Timed event start: " + name, unmodifiableMap);
        AnalyticsAgentUtil.logTimedEvent(name, parameters);
    }

    @ReactMethod
    public void endTimedEvent(String name, ReadableMap param) {
        final Map<String, String> parameters = convertToMap(param);
        final Map<String, String> unmodifiableMap = Collections.unmodifiableMap(parameters);
        APLogger.getLogger().debug(ANALYTICS_BRIDGE, "Timed event end: " + name, unmodifiableMap);
        AnalyticsAgentUtil.endTimedEvent(name, parameters);
    }


}
