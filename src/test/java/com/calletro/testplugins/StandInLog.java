package com.calletro.testplugins;

import com.calletro.analytics.Utility;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What a plugin stand-in (stubs/host/plugins) logged through the app's logger during the test, in order. */
public final class StandInLog {

    public static List<String> of(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The line that the analytics agent stand-in logs for a call with the parameters, the default properties added. */
    public static String analyticsLine(String call, String event, Map<String, String> params) {
        TreeMap<String, String> all = new TreeMap<>(Utility.getGeneralParameters());
        all.putAll(params);
        return call + " " + event + " " + all;
    }
}
