/*
 * Builds query strings for the API server and signs request parameters. signRequestParams merges
 * the caller's parameters with device, app and time fields keyed as api[name] into a sorted map.
 * It joins that map without encoding, wraps the result in the private key and operation name, and
 * adds its HashUtil.md5 digest as api[sig]. The URL helpers derive the scheme and host from
 * ServerUtil's base URL.
 */
package com.calletro.loader;

import android.content.Context;
import android.net.Uri;

import com.calletro.identityservice.UUIDUtil;
import com.calletro.util.AppContext;
import com.calletro.util.AppData;
import com.calletro.util.OSUtil;
import com.calletro.util.server.ServerUtil;

import com.calletro.util.HashUtil;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class APLoaderRequestsHelper {

    public static String manipulateVersionName(String version) {
        // For example, "3.4_debug " becomes "3.4", and null passes through unchanged.
        return version != null ? version.replace("_debug", "").trim() : version;
    }

    public static String getStoreValue(){
        return AppData.getApplicationStore().name();
    }

    public static String getUriAuthority() {
        // Removes the scheme prefix and every slash, not only a trailing one.
        return ServerUtil.getHostBaseUrl().replace("http://", "").replace("https://", "").replace("/", "");
    }

    public static String getUriScheme() {
        return ServerUtil.getHostBaseUrl().startsWith("https://") ? "https" : "http";
    }

    /**
     * Keys and values are joined as-is in the map's iteration order, and a null value is written
     * as "null".
     */
    public static String prepareUrlParamsWithoutEncoding(Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer();
        if (params != null) {
            int idx = 0;
            for (String paramKey : params.keySet()) {
                if (idx > 0) {
                    stringBuffer.append("&");
                }
                String paramValue = params.get(paramKey);
                stringBuffer.append(paramKey).append("=").append(paramValue);

                idx++;
            }
        }
        return stringBuffer.toString();
    }

    public static String prepareUrlParams(Map<String, String> params) {

        String FIRST_PARAM_INDICATOR = "?";
        String ADDITIONAL_PARAMS_INDICATOR = "&";

        Uri.Builder builder = new Uri.Builder();
        if (params != null) {
            for (String paramKey : params.keySet()) {

                String paramValue = params.get(paramKey);
                builder.appendQueryParameter(paramKey, paramValue);
            }
        }
        // Uri.Builder renders query-only params as "?a=1&b=2", and replacing the "?" gives
        // "&a=1&b=2". Encoded keys and values contain no literal "?".
        String urlParams = builder.build().toString().replace(FIRST_PARAM_INDICATOR, ADDITIONAL_PARAMS_INDICATOR);

        return urlParams;
    }

    public static String prepareAPIKey(String key) {
        return "api[" + key + "]";
    }

    public static Map<String, String> signRequestParams(String requestOperation, Map<String, String> requestParams, Object processInput) {
        // TreeMap sorts the keys, so the same inputs give the same signed string whatever the
        // caller map's order.
        Map<String, String> queryParams = new TreeMap<>();

        if (requestParams != null) {
            queryParams.putAll(requestParams);
        }

        Context context = AppContext.get();
        Long time = (new Date()).getTime();
        time = time / 1000;
        // Epoch milliseconds divided by 1000 give whole seconds, which are then narrowed to int.
        Integer secondsSince1970 = time.intValue();

        // These puts come after putAll, so they overwrite any caller value under the same api[...]
        // key.
        queryParams.put(prepareAPIKey("timestamp"), String.valueOf(secondsSince1970));
        queryParams.put(prepareAPIKey("ver"), "1.2");
        queryParams.put(prepareAPIKey("udid"), OSUtil.getDeviceIdentifier(context));
        queryParams.put(prepareAPIKey("uuid"), UUIDUtil.getUUID(context));
        queryParams.put(prepareAPIKey("bundle"), OSUtil.getBundleId());
        queryParams.put(prepareAPIKey("bver"), manipulateVersionName(OSUtil.getAppVersion(context)));
        queryParams.put(prepareAPIKey("os_type"), "android");
        queryParams.put(prepareAPIKey("os_version"), OSUtil.getAPIVersion() + "");
        queryParams.put(prepareAPIKey("device_model"), OSUtil.getDeviceModel());
        queryParams.put(prepareAPIKey("store"), getStoreValue());

        // The signature input is key + operation + sorted unencoded params + key. api[sig] is
        // added only after hashing, so it never signs itself.
        StringBuilder sigStringBuilder = new StringBuilder(AppData.getProperty("apiPrivateKey"));
        sigStringBuilder.append(requestOperation);

        sigStringBuilder.append(prepareUrlParamsWithoutEncoding(queryParams));

        sigStringBuilder.append(AppData.getProperty("apiPrivateKey"));
        String digest = HashUtil.md5(sigStringBuilder.toString());

        queryParams.put(prepareAPIKey("sig"), digest);

        return queryParams;
    }
}
