/*
 * Base class for analytics agents, with no-op tracking hooks and shared logic for an event
 * blacklist and default parameters. initializeAnalyticsAgent must run before any method that reads
 * storage, because it injects storage through the app's component. setParams parses a
 * ';'-separated blacklist, which isNotBlacklisted checks and getConfiguration returns.
 * getExtraParameters filters the remote matching parameters down to the requested keys.
 */
package com.calletro.analytics;

import android.app.Activity;
import android.content.Context;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;
import com.calletro.util.RemotePropertiesUtil;
import com.calletro.util.StringUtil;

import app.di.ComponentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAnalyticsAgent {
    public static final String BLACKLISTED_EVENTS_KEY = "blacklisted_events";
    public static final String BLACKLISTED_EVENTS_DELIMITER = ";";
    /**
     * Set from getClass, so it holds the concrete subclass name, not this base class.
     */
    public String clazz;
    /**
     * Stays null until initializeAnalyticsAgent injects it.
     */
    public AnalyticsStorage storage;
    /**
     * Holds lowercase event names; null means setParams never saw a blacklist, and every event
     * then passes.
     */
    public Set<String> blackListEvents;
    /**
     * The raw blacklist string as received, kept so that getConfiguration can return it unchanged.
     */
    public String originalsListEvents;

    public BaseAnalyticsAgent() {
        this.clazz = getClass().getName();
    }

    private Map<String, String> getParamsForMatch() {
        // Copies the remote parameters into a TreeMap, so getExtraParameters walks the keys in
        // sorted order.
        TreeMap<String, String> treeMap = new TreeMap();
        treeMap.putAll(RemotePropertiesUtil.getParametersForMatching());
        return treeMap;
    }

    public void analyticsSwitch(boolean enabled) {
    }

    public void createTracking(Context context) {
    }

    public void endTimedEvent(String eventName) {
    }

    public void endTimedEvent(String eventName, TreeMap<String, String> params) {
        try {
            // params must be non-null here. Defaults overwrite keys with the same name, and if
            // getDefaultMapProperties throws, params are left unchanged.
            params.putAll(this.storage.getDefaultMapProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void flushEvents(Context context) {
    }

    public void generalPlayerInfoEvent(Map<String, String> params) {
        if (params == null) {
            // A null map is replaced by a local empty map, so the merged defaults are not visible
            // to the caller.
            params = new TreeMap();
        }

        try {
            params.putAll(this.storage.getDefaultMapProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public Map<String, String> getConfiguration() {
        Map<String, String> config = new HashMap();
        // An empty or null blacklist string is left out, so the result can be an empty map.
        if (StringUtil.isNotEmpty(this.originalsListEvents)) {
            config.put("blacklisted_events", this.originalsListEvents);
        }

        return config;
    }

    public Map<String, String> getExtraParameters(Set<String> requiredKeys) {
        Map<String, String> resultMap = new TreeMap<>();
        Map<String, String> keysForMatch = this.getParamsForMatch();

        for (String key : keysForMatch.keySet()) {
            // A null requiredKeys gives an empty result. For example, matching parameters {a=1,
            // b=2} with required keys {b, c} yield {b=2}.
            if (requiredKeys != null && requiredKeys.contains(key)) {
                resultMap.put(key, keysForMatch.get(key));
            }
        }

        return resultMap;
    }

    public void handlePlayerError(String error) {
    }

    public void initializeAnalyticsAgent(Context context) {
        // This sets storage; the logging methods that merge defaults would fail on a null storage
        // if called before this.
        ComponentProvider.getInstance().getAnalyticsStorageComponent().inject(this);
    }

    public boolean isNotBlacklisted(String event) {
        // Returns true when there is no blacklist, when event is null or empty, or when its
        // lowercase form is not in the set. For example, the blacklist "Play;Stop" blocks "PLAY"
        // but lets "pause" through.
        return this.blackListEvents == null || (!StringUtil.isNotEmpty(event) || !this.blackListEvents.contains(event.toLowerCase()));
    }

    public List<String> listToLowercase(List<String> list) {
        List<String> stringList = new ArrayList();

        for (String str : list) {
            // Lowercasing here and again in isNotBlacklisted makes matching case-insensitive; a
            // null element would throw.
            stringList.add(str.toLowerCase());
        }

        return stringList;
    }

    public void logBufferingEndEvent() {
    }

    public void logBufferingStartEvent() {
    }

    public void logEvent(String event) {
    }

    public void logEvent(String event, TreeMap<String, String> params) {
        if (params == null) {
            params = new TreeMap();
        }

        try {
            // params is non-null at this point, and a JSONException leaves it without the
            // defaults.
            params.putAll(this.storage.getDefaultMapProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void logFullscreenPressed(int fullscreenState) {
    }

    public void logPauseButtonPressed() {
    }

    public void logPauseEvent(long position) {
    }

    public void logPlayEvent(long position) {
    }

    public void logPlayerEnterBackground() {
    }

    public void logRealTimeInteractionEvent(String eventName) {
    }

    public void logRealTimeInteractionEvent(String eventName, Map<String, String> params) {
    }

    public void logResumeButtonPressed() {
    }

    public void logSeekEndEvent(int position) {
    }

    public void logSeekStartEvent(long position) {
    }

    public void logStopEvent(long position) {
    }

    public void logVideoEndEvent(long position) {
    }

    public void logVideoEvent(String eventName, TreeMap<String, String> params) {
    }

    public void pauseTracking(Context context) {
    }

    public void resumeTracking(Context context) {
    }

    public void sendStandardProperties(JSONObject properties) {
    }

    public void sendUserID(String userId) {
    }

    public void sendUserProperties(JSONObject properties) throws JSONException {
    }

    public void setParams(Map params) {
        if (params != null && params.containsKey("blacklisted_events")) {
            // toString accepts any value type, but the value for the key must be non-null. Each
            // call replaces the previous blacklist, and when the key is absent both fields keep
            // their old values.
            this.originalsListEvents = params.get("blacklisted_events").toString();
            String[] list = StringUtil.toArray(this.originalsListEvents, ";");
            // The set removes duplicates, so "a;A;b" becomes {a, b}.
            this.blackListEvents = new HashSet(this.listToLowercase(Arrays.asList(list)));
        }

    }

    public void setScreenView(Activity activity, String screenName) {
    }

    public void startTimedEvent(String eventName) {
    }

    public void startTimedEvent(String eventName, TreeMap<String, String> params) {
        TreeMap<String, String> eventParams = params;
        // When params is null, the defaults go into a fresh map that only this method holds.
        if (params == null) {
            eventParams = new TreeMap();
        }

        try {
            eventParams.putAll(this.storage.getDefaultMapProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void startTrackingSession(Context context) {
    }

    public void stopTrackingSession(Context context) {
    }

    public void trackCampaignParamsFromUrl(String url) {
    }
}
