/*
 * isSigningNeeded tests a request's URL, and signRequest, meant for requests that passed that
 * test, returns a copy whose URL carries a replaced query.
 */
package com.calletro.util.server;

import com.calletro.loader.APLoaderRequestsHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Signs the requests to the app's host: their query becomes APLoaderRequestsHelper's signed
 * parameters, with the path as the operation.
 */
public class RequestSignerImpl implements RequestSigner {

    @Override
    public boolean isSigningNeeded(Request request) {
        return request.url().toString().startsWith(ServerUtil.getHostBaseUrl() + "/");
    }

    @Override
    public Request signRequest(Request request) {
        HttpUrl url = request.url();
        Map<String, String> params = new HashMap<>();
        // queryParameter gives the first value of a name, so a parameter that is repeated reaches
        // the signer once.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        // query(null) drops the old query, so the URL carries only what the signer returns.
        HttpUrl.Builder signed = url.newBuilder().query(null);
        for (Map.Entry<String, String> param : APLoaderRequestsHelper.signRequestParams(url.encodedPath(), params, null).entrySet()) {
            signed.addQueryParameter(param.getKey(), param.getValue());
        }
        // newBuilder keeps the method, headers and body and swaps only the URL.
        return request.newBuilder().url(signed.build()).build();
    }
}
