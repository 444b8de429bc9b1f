/*
 * Factory that gets the request-logging NetworkRequestListener from NetworkModule, which makes a
 * new one tagged CoreNetworkRequestLogger on each call. The component wraps it in DoubleCheck, so
 * both OkHttp clients receive the same listener instance.
 */
package app.di.module;

import com.calletro.util.NetworkRequestListener;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<NetworkRequestListener> {
    public final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NetworkRequestListener get() {
        return proxyProvideLogginInterceptor(module);
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static NetworkRequestListener provideInstance(NetworkModule module) {
        return proxyProvideLogginInterceptor(module);
    }

    public static NetworkRequestListener proxyProvideLogginInterceptor(NetworkModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
