package com.calletro.testplugins;

import com.calletro.analytics.BaseAnalyticsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** An analytics agent that keeps the events it is given with their parameters. */
public class TestAnalyticsAgent extends BaseAnalyticsAgent {
    public final List<String> events = new ArrayList<>();
    public final List<TreeMap<String, String>> params = new ArrayList<>();

    @Override
    public void logEvent(String event, TreeMap<String, String> params) {
        super.logEvent(event, params);
        events.add(event);
        this.params.add(params);
    }
}
