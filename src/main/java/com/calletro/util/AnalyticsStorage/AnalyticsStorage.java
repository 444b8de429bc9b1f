package com.calletro.util.AnalyticsStorage;

import com.calletro.analytics.Utility;

import java.util.Map;

import org.json.JSONException;

/**
 * The properties every analytics event carries.
 */
public class AnalyticsStorage {

    /**
     * The app's general parameters (uuid, version, build, bundle, layout id).
     */
    public Map<String, String> getDefaultMapProperties() throws JSONException {
        return Utility.getGeneralParameters();
    }
}
