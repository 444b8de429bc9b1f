/*
 * Factory that wraps an OkHttpClient from its provider in an OkHttpWrapper via
 * NetworkModule.provideOkHttpWrapper. get and provideInstance resolve the client on every call,
 * and both go through the proxy, which throws a NullPointerException with the given message if the
 * module returns null. A new wrapper is made per get; sharing comes from the component's
 * DoubleCheck.
 */
package app.di.module;

import com.calletro.util.server.OkHttpWrapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provider of OkHttpWrapper. The component passes it the signing client, which makes this the
 * calletro2Client.
 */
public final class OkHttpWrapperFactory implements dagger.internal.Factory<OkHttpWrapper> {
    public final NetworkModule module;
    public final Provider<OkHttpClient> clientProvider;

    public OkHttpWrapperFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public OkHttpWrapper get() {
        // In the component, the first get resolves the client provider, which builds the signing
        // client and everything it depends on.
        return proxyProvideOkHttpWrapper(module, clientProvider.get());
    }

    public static OkHttpWrapperFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return new OkHttpWrapperFactory(module, clientProvider);
    }

    public static OkHttpWrapper provideInstance(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return proxyProvideOkHttpWrapper(module, clientProvider.get());
    }

    public static OkHttpWrapper proxyProvideOkHttpWrapper(NetworkModule instance, OkHttpClient client) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpWrapper(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
