/*
 * Factory for the request-signing OkHttpClient: it resolves the signing interceptor, cache and
 * logging listener from their providers and passes them to NetworkModule.provideOkHttpClient. The
 * component supplies DoubleCheck providers, so the client it builds reuses the same interceptor,
 * cache and logger as the rest of the graph. The component wraps this factory too, so only one
 * signing client exists there.
 */
package app.di.module;

import com.calletro.util.NetworkRequestListener;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    public final NetworkModule module;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<NetworkRequestListener> loggingInterceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider, Provider<NetworkRequestListener> loggingInterceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are resolved left to right: the interceptor (and with it the signer), then the
        // cache (and the Application), then the logger. An exception from any of them stops the
        // client from being built.
        return proxyProvideOKHttpClient(module, interceptorProvider.get(), cacheProvider.get(), loggingInterceptorProvider.get());
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider, Provider<NetworkRequestListener> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider, cacheProvider, loggingInterceptorProvider);
    }

    public static OkHttpClient provideInstance(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider, Provider<NetworkRequestListener> loggingInterceptorProvider) {
        return proxyProvideOKHttpClient(module, interceptorProvider.get(), cacheProvider.get(), loggingInterceptorProvider.get());
    }

    /**
     * A null client from the module becomes a NullPointerException with this message.
     */
    public static OkHttpClient proxyProvideOKHttpClient(NetworkModule instance, Interceptor interceptor, Cache cache, NetworkRequestListener logginInterceptor) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, cache, logginInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
