package app.di.module;

import com.calletro.util.NetworkRequestListener;

/**
 * Provider for the logging listener. Each get creates a new NetworkRequestListener, so separate
 * get calls never return the same listener.
 */
public final class LoggingInterceptorFactory implements h.b.b<NetworkRequestListener> {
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
        return h.b.d_2.a(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
