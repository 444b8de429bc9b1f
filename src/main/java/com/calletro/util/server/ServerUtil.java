package com.calletro.util.server;

import com.calletro.zapp.model.APAppMetaData;

/**
 * The app's server: its host and the encodings a request may ask for.
 */
public class ServerUtil {

    public enum EncodingFormat {
        Default
    }

    public static String getHostBaseUrl() {
        return APAppMetaData.getBaseHostUrl();
    }
}
