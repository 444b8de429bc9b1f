/*
 * Decides which OkHttp requests must be signed and returns signed copies of them.
 */
package com.calletro.util.server;

import okhttp3.Request;

public interface RequestSigner {

    boolean isSigningNeeded(Request request);

    Request signRequest(Request request);
}
