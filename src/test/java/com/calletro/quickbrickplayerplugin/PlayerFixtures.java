package com.calletro.quickbrickplayerplugin;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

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

    // A playable item as JavaScript gives it: an HLS stream with English subtitles.
    public static WritableNativeMap item() throws Exception {
        WritableNativeMap item = new WritableNativeMap();
        item.putString("id", "42");
        WritableNativeMap content = new WritableNativeMap();
        content.putString("src", url("master.m3u8"));
        item.putMap("content", content);
        WritableNativeMap subtitles = new WritableNativeMap();
        subtitles.putString("source", url("subs_en.vtt"));
        subtitles.putString("language", "en");
        WritableNativeArray tracks = new WritableNativeArray();
        tracks.pushMap(subtitles);
        item.putArray("text_tracks", tracks);
        return item;
    }
}
