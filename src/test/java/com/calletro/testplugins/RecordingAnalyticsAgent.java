package com.calletro.testplugins;

import com.calletro.analytics.BaseAnalyticsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** An analytics plugin class that a test's plugin json names; it records what it is given. */
public class RecordingAnalyticsAgent extends BaseAnalyticsAgent {

    public final List<String> calls = new ArrayList<>();
    public final List<TreeMap<String, String>> params = new ArrayList<>();

    @Override
    public void logEvent(String event, TreeMap<String, String> params) {
        super.logEvent(event, params);
        record("event " + event, params);
    }

    @Override
    public void startTimedEvent(String eventName, TreeMap<String, String> params) {
        super.startTimedEvent(eventName, params);
        record("start " + eventName, params);
    }

    @Override
    public void endTimedEvent(String eventName, TreeMap<String, String> params) {
        super.endTimedEvent(eventName, params);
        record("end " + eventName, params);
    }

    private void record(String call, TreeMap<String, String> given) {
        calls.add(call);
        params.add(given);
    }
}
