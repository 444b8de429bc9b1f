package com.calletro.zapp.loader;

import java.util.Map;

import o.x.GET;
import o.x.Path;

import p.c_2;

/**
 * Service API for loading the localization strings of a language.
 */
public interface LocalizationAPI {

    @GET("/zapp/accounts/{cross_domain_id}/apps/{bundle_id}/{store}/{version}/localizations/{lang}.json")
    c_2<Map<String, String>> loadLocalization(@Path("cross_domain_id") String cross_domain_id,
                                              @Path("bundle_id") String bundleId,
                                              @Path("store") String store,
                                              @Path("version") String version,
                                              @Path("lang") String lang);
}
