/*
 * Holds an app's identity as string entries in a map and builds asset URLs on a configurable host.
 * build fills bundle id, store, version and language from OSUtil and AppData; both buildUrl
 * overloads call it afresh, then join scheme, host, fixed segments, account id, that metadata and
 * the caller's segments. The host is static state, so setHost affects every URL built afterwards.
 */
package com.calletro.zapp.model;

import android.net.Uri;

import com.calletro.util.AppData;
import com.calletro.util.OSUtil;

import java.util.HashMap;

public class APAppMetaData {

    public static String baseHost = "assets-secure.cdn.example";

    public static String getBaseHost() {
        return baseHost;
    }

    public static void setHost(String host) {
        baseHost = host;
    }

    public static final String SCHEME = "https";
    public static final String ZAPP_PATH = "zapp";
    public static final String ACCOUNTS_PATH = "accounts";
    public static final String APPS_PATH = "apps";

    /**
     * Scheme and host only, with no trailing slash.
     */
    public static String getBaseHostUrl(){
        return SCHEME +"://"+ getBaseHost();
    }

    /**
     * Keyed by bundle_identifier, store, language and version; getMetaData returns this same map,
     * so changes made through it show up in the getters.
     */
    public HashMap<String, String> metaData = new HashMap<>();

    public String getBundle_identifier() {
        return metaData.get("bundle_identifier");
    }

    public String getLanguage() {
        return metaData.get("language");
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    /**
     * valueOf throws when the store entry is missing or is not a constant name.
     */
    public AppData.ZappStore getStore() {
        return AppData.ZappStore.valueOf(metaData.get("store"));
    }

    public String getVersion() {
        return metaData.get("version");
    }

    public void setBundle_identifier(String bundle_identifier) {
        this.metaData.put("bundle_identifier", bundle_identifier);
    }

    public void setLanguage(String language) {
        this.metaData.put("language", language);
    }

    public void setStore(AppData.ZappStore store) {
        this.metaData.put("store", store.toString());
    }

    public void setVersion(String version) {
        this.metaData.put("version", version);
    }

    public static APAppMetaData build() {
        String version = OSUtil.getZappAppVersion();
        APAppMetaData ret = new APAppMetaData();
        ret.setBundle_identifier(OSUtil.getBundleId());
        ret.setStore(AppData.getApplicationStore().getZappStore());
        ret.setVersion(version);
        ret.setLanguage((AppData.getLocale() != null ? OSUtil.reverseJavaLocale() : "en"));
        return ret;
    }

    public static String buildUrl(String lastPath, String filename) {
        APAppMetaData apAppMetaData = APAppMetaData.build();

        // encodedAuthority takes the host as given, so a port such as host:8443 passes through,
        // while appendPath encodes each segment, turning a slash inside one into %2F.
        final Uri.Builder builder = new Uri.Builder()
                .scheme(SCHEME)
                .encodedAuthority(getBaseHost())
                .appendPath(ZAPP_PATH)
                .appendPath(ACCOUNTS_PATH)
                .appendPath(AppData.getCrossDomainAccountId())
                .appendPath(APPS_PATH)
                .appendPath(apAppMetaData.getBundle_identifier())
                .appendPath(apAppMetaData.getStore().toString())
                .appendPath(apAppMetaData.getVersion())
                .appendPath(lastPath)
                .appendPath(filename);

        // For ("remote_configurations", "remote_configurations.json") the path is
        // zapp/accounts/{account}/apps/{bundle}/{store}/{version}/remote_configurations/remote_configurations.json.
        return builder.build().toString();
    }

    /**
     * Same layout with one extra segment between lastPath and filename.
     */
    public static String buildUrl(String lastPath, String subPath, String filename) {
        APAppMetaData apAppMetaData = APAppMetaData.build();

        final Uri.Builder builder = new Uri.Builder()
                .scheme(SCHEME)
                .encodedAuthority(getBaseHost())
                .appendPath(ZAPP_PATH)
                .appendPath(ACCOUNTS_PATH)
                .appendPath(AppData.getCrossDomainAccountId())
                .appendPath(APPS_PATH)
                .appendPath(apAppMetaData.getBundle_identifier())
                .appendPath(apAppMetaData.getStore().toString())
                .appendPath(apAppMetaData.getVersion())
                .appendPath(lastPath)
                .appendPath(subPath)
                .appendPath(filename);

        return builder.build().toString();
    }
}
