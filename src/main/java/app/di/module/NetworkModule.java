/*
 * Holds the construction logic for the networking graph: two OkHttp clients, their wrappers, a
 * Retrofit with its Gson converter, the disk cache, and the signer and logging interceptors they
 * use. Each method builds a new object from its arguments and keeps no state. Sharing is therefore
 * decided by whoever calls them, here the DoubleCheck providers in DaggerApplicationComponent. The
 * two client methods follow the same steps (socket factory, pinning, cache, interceptors) and
 * differ only in whether the signing interceptor is added.
 */
package app.di.module;

import android.app.Application;

import com.calletro.util.NetworkRequestListener;
import com.calletro.util.serialization.SerializationUtils;
import com.calletro.util.server.GeneralOkHttpWrapper;
import com.calletro.util.server.OKHttpRequestInterceptor;
import com.calletro.util.server.OkHttpWrapper;
import com.calletro.util.server.RequestSigner;
import com.calletro.util.server.RequestSignerImpl;
import com.calletro.util.server.SSLPinner;
import com.calletro.util.server.TLSCompatibilitySocketFactory;
import com.calletro.zapp.loader.LocalizationAPI;
import com.calletro.zapp.model.APAppMetaData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class NetworkModule {

    public OkHttpWrapper provideOkHttpWrapper(OkHttpClient client) {
        return new OkHttpWrapper(client);
    }

    public GeneralOkHttpWrapper provideGeneralOkHttpWrapper(OkHttpClient client) {
        return new GeneralOkHttpWrapper(client);
    }

    public LocalizationAPI provideLocalizationApi(retrofit2.Retrofit retrofit) {
        // Retrofit creates a runtime implementation of the LocalizationAPI interface whose calls
        // run through this Retrofit's client and converters.
        return retrofit.create(LocalizationAPI.class);
    }


    public Gson provideGson() {
        return SerializationUtils.registerSerializationAdapters(new GsonBuilder()).create();
    }

    /**
     * Retrofit requires the base URL to end in a slash and throws IllegalArgumentException
     * otherwise, so getBaseHostUrl must return such a URL when this runs. The RxJava adapter lets
     * interface methods return RxJava types.
     */
    public retrofit2.Retrofit provideRetrofit(
            OkHttpClient okHttpClient,
            retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(APAppMetaData.getBaseHostUrl());
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create());
        builder.client(okHttpClient);
        return builder.build();

    }

    public retrofit2.converter.gson.GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    public Cache provideCache(Application application) {
        // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, stored under the app's cache
        // directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Wraps the signer in an OKHttpRequestInterceptor; this is the interceptor provideOkHttpClient
     * adds ahead of the logger.
     */
    public Interceptor provideRequestSigningInterceptor(RequestSigner requestSigner) {
        OKHttpRequestInterceptor interceptor = new OKHttpRequestInterceptor();
        interceptor.setRequestSigner(requestSigner);
        return interceptor;
    }

    public OkHttpClient provideOkHttpClientWithoutSigning(Cache cache,
                                                          NetworkRequestListener logginInterceptor) {


        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        applySslSocketFactory(builder);

        //using SSL pinning
        SSLPinner.apply(builder);

        builder.cache(cache);
        // Logging is the only interceptor added to this client, so requests pass through without
        // the signing interceptor.
        builder.addInterceptor(logginInterceptor);

        return builder.build();
    }


    public OkHttpClient provideOkHttpClient(Interceptor interceptor,
                                            Cache cache,
                                            NetworkRequestListener logginInterceptor) {

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        applySslSocketFactory(builder);

        //using SSL pinning
        SSLPinner.apply(builder);

        // OkHttp runs application interceptors in the order added. The signing interceptor
        // therefore handles each request before the logging interceptor sees it, and the log shows
        // the request as signing left it.
        builder.addInterceptor(interceptor);
        builder.cache(cache);
        builder.addInterceptor(logginInterceptor);

        return builder.build();
    }

    /**
     * Installs TLSCompatibilitySocketFactory with its own trust manager. If creating or installing
     * it throws, the exception is dropped and the builder keeps OkHttp's default socket factory,
     * so client creation still proceeds.
     */
    public final void applySslSocketFactory(OkHttpClient.Builder builder) {
        try {
            TLSCompatibilitySocketFactory tlsCompatibilitySocketFactory = new TLSCompatibilitySocketFactory();
            builder.sslSocketFactory(tlsCompatibilitySocketFactory, tlsCompatibilitySocketFactory.getTrustManager());
        } catch (Exception e) {

        }
    }


    /**
     * Returns a new RequestSignerImpl on each call; the component shares one through DoubleCheck.
     */
    public RequestSigner provideRequestSigner() {
        return new RequestSignerImpl();
    }

    public NetworkRequestListener provideLoggingInterceptor() {
        return new NetworkRequestListener("CoreNetworkRequestLogger");
    }
}
