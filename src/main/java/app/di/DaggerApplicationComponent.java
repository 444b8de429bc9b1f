/*
 * Wires the application's object graph by hand in the shape Dagger produces: each binding is a
 * module factory wrapped in DoubleCheck, so it is built lazily on first get and then reused for
 * the life of this component. The builder requires an ApplicationModule and defaults the
 * NetworkModule, then initialize connects the providers. Two OkHttp clients share one cache and
 * one logging interceptor. Only the first carries the request-signing interceptor, and it backs
 * both the calletro2Client wrapper and the localization Retrofit. inject fills a target's
 * localization API, which on first use builds that whole signing chain.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.calletro.di.component.ApplicationComponent;
import com.calletro.util.NetworkRequestListener;
import com.calletro.util.server.GeneralOkHttpWrapper;
import com.calletro.util.server.OkHttpWrapper;
import com.calletro.util.server.RequestSigner;
import com.calletro.zapp.loader.LocalizationAPI;
import com.google.gson.Gson;

import app.injection.LocalizationInjector;
import app.core.di.target.InjectionTarget;
import app.di.module.ApplicationFactory;
import app.di.module.ApplicationModule;
import app.di.module.ContextFactory;
import app.di.module.GeneralOkHttpWrapperFactory;
import app.di.module.GsonConverterFactoryProviderFactory;
import app.di.module.GsonFactory;
import app.di.module.LocalizationApiFactory;
import app.di.module.LocalizationRetrofitFactory;
import app.di.module.LoggingInterceptorFactory;
import app.di.module.NetworkModule;
import app.di.module.OkHttpCacheFactory;
import app.di.module.OkHttpClientFactory;
import app.di.module.OkHttpClientWithoutSigningFactory;
import app.di.module.OkHttpWrapperFactory;
import app.di.module.RequestSignerFactory;
import app.di.module.RequestSigningInterceptorFactory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<Application> application;
    public Provider<Context> context;
    /**
     * Wraps the signing okHttpClient; ComponentProvider hands it to ConnectionManager as the first
     * client.
     */
    public Provider<OkHttpWrapper> calletro2Client;
    /**
     * Wraps okHttpClientWithoutSigning; ComponentProvider hands it to ConnectionManager as the
     * second client.
     */
    public Provider<GeneralOkHttpWrapper> generalHttpClient;
    public Provider<LocalizationAPI> localizationApi;

    public Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactory;
    public Provider<Gson> gson;
    public Provider<retrofit2.Retrofit> retrofit;
    public Provider<Cache> okHttpCache;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Interceptor> requestSigningInterceptor;
    public Provider<OkHttpClient> okHttpClientWithoutSigning;
    public Provider<RequestSigner> requestSigner;
    public Provider<NetworkRequestListener> loggingInterceptor;

    public DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures a provider field as it stands when create is called, so
     * a dependency must be assigned above its users. Moving okHttpCache below okHttpClient, for
     * example, would give the client factory a null provider that fails on first get.
     */
    public final void initialize(final Builder builder) {
        this.application = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
        this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.applicationModule));

        // Request signing
        this.requestSigner = dagger.internal.DoubleCheck.provider(RequestSignerFactory.create(builder.networkModule));
        // Takes the DoubleCheck-wrapped requestSigner, so the interceptor always holds the one
        // shared signer.
        this.requestSigningInterceptor = dagger.internal.DoubleCheck.provider(RequestSigningInterceptorFactory.create(builder.networkModule, requestSigner));

        // This single cache provider feeds both clients below, so both use one disk cache.
        this.okHttpCache = dagger.internal.DoubleCheck.provider(OkHttpCacheFactory.create(builder.networkModule, application));


        this.loggingInterceptor = dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

        // The signing client: signing interceptor, shared cache and shared logging interceptor.
        this.okHttpClient =
                dagger.internal.DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule,
                                requestSigningInterceptor,
                                okHttpCache,
                                loggingInterceptor));


        this.calletro2Client = dagger.internal.DoubleCheck.provider(OkHttpWrapperFactory.create(builder.networkModule, okHttpClient));


        // Same cache and logger providers as okHttpClient, but no signing interceptor.
        this.okHttpClientWithoutSigning =
                dagger.internal.DoubleCheck.provider(
                        OkHttpClientWithoutSigningFactory.create(
                                builder.networkModule, okHttpCache, loggingInterceptor));

        this.generalHttpClient =
                dagger.internal.DoubleCheck.provider(
                        GeneralOkHttpWrapperFactory.create(builder.networkModule, okHttpClientWithoutSigning));

        this.gson = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.networkModule));

        this.gsonConverterFactory =
                dagger.internal.DoubleCheck.provider(GsonConverterFactoryProviderFactory.create(builder.networkModule, gson));


        // Built on the signing okHttpClient, so localization calls use the same interceptors and
        // cache as calletro2Client.
        this.retrofit =
                dagger.internal.DoubleCheck.provider(LocalizationRetrofitFactory.create(builder.networkModule, okHttpClient, gsonConverterFactory));

        this.localizationApi = dagger.internal.DoubleCheck.provider(LocalizationApiFactory.create(builder.networkModule, retrofit));
    }


    @Override
    public GeneralOkHttpWrapper getGeneralHttpClient() {
        return generalHttpClient.get();
    }

    @Override
    public OkHttpWrapper getCalletro2Client() {
        return calletro2Client.get();
    }


    @Override
    public Application application() {
        return application.get();
    }

    @Override
    public Context context() {
        return context.get();
    }

    /**
     * The only member injection done here is the localization API.
     */
    @Override
    public void inject(InjectionTarget target) {
        injectLocalizationApi(target);
    }


    /**
     * Calls localizationApi.get(), so the first call builds the Retrofit, the signing client and
     * their dependencies, and later calls reuse them. Returns the same target it received.
     */
    public final InjectionTarget injectLocalizationApi(InjectionTarget instance) {
        LocalizationInjector.injectLocalizationAPI(instance, localizationApi.get());
        return instance;
    }

    public static final class Builder {
        public ApplicationModule applicationModule;
        public NetworkModule networkModule;

        public Builder() {
        }


        /**
         * ApplicationModule cannot be defaulted because it carries the Application instance. A
         * NetworkModule is created when none was set, since it holds no state.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }

            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            return new DaggerApplicationComponent(this);
        }


        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected here with a NullPointerException, so the mistake shows at
            // the setter rather than in build.
            this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
