package com.calletro.quickbrickplayerplugin;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

import host.cdn.CdnStandIn;

public final class PlayerFixtures {

    // A test stream (stubs/cdn/media) as the CDN stand-in serves it.
    public static String url(String name) throws Exception {
        return CdnStandIn.start().url("/media/" + name).toString();
    }

    // The data of the last event of that name JavaScript got, or null.
    public static Map<String, Object> last(ReactContext js, String event) {
        for (int i = js.emittedEvents.size() - 1; i >= 0; i--) {
            if (js.emittedEvents.get(i).first.equals(event)) {
                return ((ReadableMap) js.emittedEvents.get(i).second).toHashMap();
            }
        }
        return null;
    }
}
