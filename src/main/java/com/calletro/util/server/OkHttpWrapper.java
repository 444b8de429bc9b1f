/*
 * Makes ConnectionManager's HTTP calls through one OkHttpClient. Each verb method builds its body
 * (a form from a map, JSON from a string, or none) and passes through call, which blocks until the
 * response arrives and turns an IOException into APConnectionException. checked closes any
 * response outside 2xx and throws. text reads the body as a string and closes the response. Every
 * method except doGetBinary closes its response before it returns.
 */
package com.calletro.util.server;

import com.calletro.util.exception.APException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * ConnectionManager's client on an OkHttpClient. Params go as a form (as the query for DELETE),
 * a body as JSON; a status outside 2xx throws APConnectionException with that status.
 */
public class OkHttpWrapper implements ConnectionManager.HttpClientContract {

    /**
     * Used for every string body, so JSON is sent encoded as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final OkHttpClient client;

    public OkHttpWrapper(OkHttpClient client) {
        this.client = client;
    }

    /**
     * True when the server answers 2xx, false for any other status.
     */
    @Override
    public boolean doDelete(String url, Map<String, String> params, Map<String, String> headers) throws APException.APConnectionException {
        // Each param becomes a query parameter, so {"id":"7"} on /items gives /items?id=7.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        // checked is skipped here, so a 404 returns false instead of throwing. try-with-resources
        // closes the response, which releases the connection.
        try (Response response = call(builder.build().toString(), "DELETE", null, headers)) {
            return response.isSuccessful();
        }
    }

    @Override
    public String doGet(String url, Map<String, String> headers) throws APException.APConnectionException {
        return text(url, "GET", null, headers);
    }

    @Override
    public InputStream doGetBinary(String url, Map<String, String> headers) throws APException.APConnectionException {
        // The response is left open and the caller owns the stream; closing the stream closes the
        // body and frees the connection. A status outside 2xx is closed by checked before it
        // throws.
        return checked(call(url, "GET", null, headers)).body().byteStream();
    }

    @Override
    public String doPatch(String url, Map<String, String> params, Map<String, String> headers) throws APException.APConnectionException {
        // A null map still sends an empty form body, which OkHttp requires for PATCH.
        return text(url, "PATCH", form(params), headers);
    }

    @Override
    public String doPatch(String url, String jsonBody, Map<String, String> headers) throws APException.APConnectionException {
        // The string is encoded in the charset the JSON media type names, UTF-8.
        return text(url, "PATCH", RequestBody.create(JSON, jsonBody), headers);
    }

    @Override
    public String doPost(String url, Map<String, String> body, Map<String, String> headers) throws APException.APConnectionException {
        return text(url, "POST", form(body), headers);
    }

    @Override
    public String doPost(String url, String jsonBody, Map<String, String> headers) throws APException.APConnectionException {
        return text(url, "POST", RequestBody.create(JSON, jsonBody), headers);
    }

    @Override
    public String doPut(String url, Map<String, String> params, Map<String, String> headers) throws APException.APConnectionException {
        return text(url, "PUT", form(params), headers);
    }

    @Override
    public String doPut(String url, String jsonBody, Map<String, String> headers) throws APException.APConnectionException {
        return text(url, "PUT", RequestBody.create(JSON, jsonBody), headers);
    }

    @Override
    public HashMap<String, String> headerRequest(String url, Map<String, String> headers) throws APException.APConnectionException {
        // HEAD returns only headers. header(name) yields the last value for a name, so a repeated
        // header keeps just one value in the map.
        try (Response response = checked(call(url, "HEAD", null, headers))) {
            HashMap<String, String> result = new HashMap<>();
            for (String name : response.headers().names()) {
                result.put(name, response.header(name));
            }
            return result;
        }
    }

    /**
     * Null params give an empty form rather than null, so the POST, PUT and PATCH calls always
     * have a body. FormBody URL-encodes each name and value.
     */
    public static RequestBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return form.build();
    }

    public Response call(String url, String method, RequestBody body, Map<String, String> headers) throws APException.APConnectionException {
        // OkHttp's method() rejects a body on GET or HEAD and a missing body on POST, PUT or
        // PATCH, so callers must pair method and body that way.
        Request.Builder request = new Request.Builder().url(url).method(method, body);
        if (headers != null) {
            request.headers(Headers.of(headers));
        }
        try {
            // execute() returns whatever status the server sent without throwing; only a transport
            // failure raises IOException.
            return client.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new APException.APConnectionException(e);
        }
    }

    public static Response checked(Response response) throws APException.APConnectionException {
        if (!response.isSuccessful()) {
            // The caller never gets this response, so it is closed here to free the connection. A
            // 503, for example, throws APConnectionException carrying 503.
            response.close();
            throw new APException.APConnectionException(response.code());
        }
        return response;
    }

    public String text(String url, String method, RequestBody body, Map<String, String> headers) throws APException.APConnectionException {
        try (Response response = checked(call(url, method, body, headers))) {
            // string() reads the whole body into memory, decoding it with the Content-Type charset
            // or UTF-8 when none is given. A failure while reading is an IOException, which the
            // catch below turns into APConnectionException.
            return response.body().string();
        } catch (IOException e) {
            throw new APException.APConnectionException(e);
        }
    }
}
