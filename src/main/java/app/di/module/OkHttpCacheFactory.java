/*
 * Factory that builds the OkHttp disk cache from NetworkModule.provideCache, using the Application
 * from its provider to supply the cache directory. get and provideInstance both resolve the
 * application on each call and pass through the null-checking proxy. Because every get returns a
 * new Cache, the component wraps this in DoubleCheck so both clients share one.
 */
package app.di.module;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.Cache;

public final class OkHttpCacheFactory implements dagger.internal.Factory<Cache> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;

    public OkHttpCacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        return proxyProvideOkHttpCache(module, applicationProvider.get());
    }

    public static OkHttpCacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new OkHttpCacheFactory(module, applicationProvider);
    }

    public static Cache provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
        return proxyProvideOkHttpCache(module, applicationProvider.get());
    }

    public static Cache proxyProvideOkHttpCache(NetworkModule instance, Application application) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
