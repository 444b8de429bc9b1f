package com.calletro.util;

import com.calletro.zapp.model.APAppMetaData;

import java.util.Map;

public class RemotePropertiesUtil {

    /**
     * The app's identity (bundle identifier, store, version, language) that remote properties
     * are matched against.
     */
    public static Map<String, String> getParametersForMatching() {
        return APAppMetaData.build().getMetaData();
    }
}
