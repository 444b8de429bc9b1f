/*
 * Sends each log, timed-start and timed-end call through dispatch. dispatch gathers the agents of
 * the enabled analytics plugins, logs the event to the debug util with its parameters plus the
 * storage's default properties, and returns only the agents that don't blacklist the event. Each
 * receiving agent then gets its own sorted copy of the bare parameters, without the default
 * properties. getAgents initializes each agent the first time it sees it, and the singleton's set
 * remembers which agents it has seen.
 */
package com.calletro.analytics;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.util.APDebugUtil;
import com.calletro.util.AppContext;
import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.json.JSONException;

import app.di.ComponentProvider;

/**
 * Hands the app's analytics events to the enabled analytics plugins, each an agent, leaving out
 * the events an agent blacklists, and to the debug log.
 */
public class AnalyticsAgentUtil {

    public enum DataTypes {
        Event, TimedEvent, EndTimedEvent
    }

    private static AnalyticsAgentUtil instance;

    public AnalyticsStorage analyticsStorage;

    /**
     * Agents seen so far; each is initialized and given its plugin's configuration once.
     */
    private final Set<BaseAnalyticsAgent> initializedAgents = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Creates the singleton on first use and has the storage component fill analyticsStorage
     * before returning it; the method is synchronized so only one instance is made.
     */
    public static synchronized AnalyticsAgentUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsAgentUtil();
            ComponentProvider.getInstance().getAnalyticsStorageComponent().inject(instance);
        }
        return instance;
    }

    public static List<BaseAnalyticsAgent> getAgents() {
        AnalyticsAgentUtil util = getInstance();
        List<BaseAnalyticsAgent> agents = new ArrayList<>();
        for (PluginManager.InitiatedPlugin plugin : PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.ANALYTICS)) {
            if (plugin.instance instanceof BaseAnalyticsAgent) {
                BaseAnalyticsAgent agent = (BaseAnalyticsAgent) plugin.instance;
                // add() is true only the first time an agent is seen, so initialization and
                // setParams run once per agent. Weak keys let old instances be collected once a
                // new plugin list replaces them, and the new instances are then initialized in
                // turn.
                synchronized (util.initializedAgents) {
                    if (util.initializedAgents.add(agent)) {
                        agent.initializeAnalyticsAgent(AppContext.get());
                        agent.setParams(plugin.configuration);
                    }
                }
                agents.add(agent);
            }
        }
        return agents;
    }

    public static void logEvent(String event, Map<String, String> params) {
        for (BaseAnalyticsAgent agent : dispatch(DataTypes.Event, "logEvent", event, params)) {
            agent.logEvent(event, toTreeMap(params));
        }
    }

    public static void logTimedEvent(String event, Map<String, String> params) {
        for (BaseAnalyticsAgent agent : dispatch(DataTypes.TimedEvent, "startTimedEvent", event, params)) {
            agent.startTimedEvent(event, toTreeMap(params));
        }
    }

    public static void endTimedEvent(String event, Map<String, String> params) {
        for (BaseAnalyticsAgent agent : dispatch(DataTypes.EndTimedEvent, "endTimedEvent", event, params)) {
            agent.endTimedEvent(event, toTreeMap(params));
        }
    }

    /**
     * Logs the event with the default properties it will carry, and gives the agents that
     * don't blacklist it.
     */
    private static List<BaseAnalyticsAgent> dispatch(DataTypes type, String function, String event, Map<String, String> params) {
        List<BaseAnalyticsAgent> agents = getAgents();
        // This is a fresh map, so the defaults added here reach only the debug log, never the
        // agents' parameters. A default property overwrites a parameter that has the same key.
        TreeMap<String, String> properties = toTreeMap(params);
        try {
            properties.putAll(getInstance().analyticsStorage.getDefaultMapProperties());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APDebugUtil.logAnalyticsEventData(type, agents, event, function, properties);
        List<BaseAnalyticsAgent> receivers = new ArrayList<>();
        for (BaseAnalyticsAgent agent : agents) {
            if (agent.isNotBlacklisted(event)) {
                receivers.add(agent);
            }
        }
        return receivers;
    }

    private static TreeMap<String, String> toTreeMap(Map<String, String> params) {
        // Null parameters become an empty map; the TreeMap orders the keys alphabetically.
        return params != null ? new TreeMap<>(params) : new TreeMap<>();
    }
}
