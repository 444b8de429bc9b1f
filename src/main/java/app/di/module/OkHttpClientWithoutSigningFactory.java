/*
 * Factory for the OkHttpClient that has no request-signing interceptor, which the component uses
 * to back the general HTTP wrapper. It resolves the cache and logging listener from providers and
 * passes them to NetworkModule.provideOkHttpClientWithoutSigning. Given the component's shared
 * providers, this client uses the same disk cache and logger instance as the signing client.
 */
package app.di.module;

import com.calletro.util.NetworkRequestListener;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientWithoutSigningFactory implements dagger.internal.Factory<OkHttpClient> {
    public final NetworkModule module;
    public final Provider<Cache> cacheProvider;
    public final Provider<NetworkRequestListener> loggingInterceptorProvider;

    public OkHttpClientWithoutSigningFactory(NetworkModule module, Provider<Cache> cacheProvider,
            Provider<NetworkRequestListener> loggingInterceptorProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Resolves the cache first, then the logger. Each get builds a new client, so the
        // component's DoubleCheck wrapper is what keeps a single one.
        return proxyProvideOKHttpClientWithoutRequestSigning(module, cacheProvider.get(), loggingInterceptorProvider.get());
    }

    public static OkHttpClientWithoutSigningFactory create(NetworkModule module,
            Provider<Cache> cacheProvider, Provider<NetworkRequestListener> loggingInterceptorProvider) {
        return new OkHttpClientWithoutSigningFactory(module, cacheProvider, loggingInterceptorProvider);
    }

    public static OkHttpClient provideInstance(NetworkModule module, Provider<Cache> cacheProvider,
            Provider<NetworkRequestListener> loggingInterceptorProvider) {
        return proxyProvideOKHttpClientWithoutRequestSigning(module, cacheProvider.get(), loggingInterceptorProvider.get());
    }

    public static OkHttpClient proxyProvideOKHttpClientWithoutRequestSigning(NetworkModule instance,
            Cache cache, NetworkRequestListener logginInterceptor) {
        // A null client from the module becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClientWithoutSigning(cache, logginInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
