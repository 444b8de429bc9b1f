/*
 * Retrofit service that fetches one language's localization strings as a map, delivered through an
 * RxJava 1 Observable.
 */
package com.calletro.zapp.loader;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Service API for loading the localization strings of a language.
 */
public interface LocalizationAPI {

    @GET("/zapp/accounts/{cross_domain_id}/apps/{bundle_id}/{store}/{version}/localizations/{lang}.json")
    Observable<Map<String, String>> loadLocalization(@Path("cross_domain_id") String cross_domain_id,
                                              @Path("bundle_id") String bundleId,
                                              @Path("store") String store,
                                              @Path("version") String version,
                                              @Path("lang") String lang);
}
