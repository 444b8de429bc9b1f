/*
 * Intercepts each OkHttp request, signs it once through requestSigner when the signer asks for it,
 * then sends it and retries unsuccessful responses after growing pauses.
 */
package com.calletro.util.server;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpRequestInterceptor implements Interceptor {
    public static final int MAX_RETRY_COUNT = 3;
    public RequestSigner requestSigner;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request initialRequest = chain.request();
        Request finalRequest = initialRequest;

        // Signing happens before the loop, so every retry resends the same signed request.
        if (requestSigner != null && requestSigner.isSigningNeeded(initialRequest)) {
            finalRequest = requestSigner.signRequest(initialRequest);
        }
        int tryCount = 0;

        okhttp3.Response response;
        while (true) {
            response = chain.proceed(finalRequest);
            if (response != null && response.isSuccessful()) {
                return response;
            }
            // once retries are exhausted just pass the last response on
            if (++tryCount > MAX_RETRY_COUNT) {
                return response;
            }
            // Retry the request after a growing delay
            response.close();
            try {
                // The wait is tryCount seconds: 1, 2, then 3. A request that keeps failing is
                // therefore sent four times, with about six seconds of waiting in total, and the
                // fourth response is returned.
                Thread.sleep(tryCount * 1000);
            } catch (InterruptedException e) {
                // do nothing
            }
        }
    }

    public void setRequestSigner(RequestSigner requestSigner) {
        this.requestSigner = requestSigner;
    }

}
