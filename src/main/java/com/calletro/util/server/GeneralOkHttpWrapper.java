package com.calletro.util.server;

import okhttp3.OkHttpClient;

/**
 * ConnectionManager's general client: the same calls, on the client without request signing.
 */
public class GeneralOkHttpWrapper extends OkHttpWrapper {

    public GeneralOkHttpWrapper(OkHttpClient client) {
        super(client);
    }
}
