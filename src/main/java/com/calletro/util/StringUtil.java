package com.calletro.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String[] toArray(String s, String delimiter) {
        return isEmpty(s) ? new String[0] : s.split(delimiter);
    }

    /**
     * True for "true" in any case and for the flag "1".
     */
    public static boolean booleanValue(String s) {
        return "1".equals(s) || Boolean.parseBoolean(s);
    }

    /**
     * The localized text of the key, else the app's string resource of that name, else null.
     */
    public static String getTextFromKey(String key) {
        Map<String, String> strings = AppData.getLocalizationStrings();
        String text = strings != null ? strings.get(key) : null;
        int id = text == null ? OSUtil.getStringResourceIdentifier(key) : 0;
        return id != 0 ? AppContext.get().getString(id) : text;
    }

    /**
     * As getTextFromKey, falling back to the key itself.
     */
    public static String getTextFromKeyWithFallback(String key) {
        String text = getTextFromKey(key);
        return text != null ? text : key;
    }

    /**
     * Splits a URL into the URL without its query and the query's parameters.
     */
    public static UrlParseResult parseUrlParams(String url) {
        Uri uri = Uri.parse(url);
        UrlParseResult result = new UrlParseResult();
        result.url = uri.buildUpon().clearQuery().build().toString();
        for (String name : uri.getQueryParameterNames()) {
            result.params.put(name, uri.getQueryParameter(name));
        }
        return result;
    }

    public static class UrlParseResult {
        public String url;
        public Map<String, String> params = new HashMap<>();
    }
}
