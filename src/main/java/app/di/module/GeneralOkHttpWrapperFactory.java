/*
 * Builds a GeneralOkHttpWrapper from whatever OkHttpClient the given provider yields; in
 * DaggerApplicationComponent that provider is the client without the signing interceptor. get and
 * provideInstance both resolve the provider on each call and hand the client to NetworkModule,
 * whose result is null-checked. Every get makes a new wrapper; reuse comes from the DoubleCheck
 * wrapping in the component.
 */
package app.di.module;

import com.calletro.util.server.GeneralOkHttpWrapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GeneralOkHttpWrapperFactory implements dagger.internal.Factory<GeneralOkHttpWrapper> {
    public final NetworkModule module;
    public final Provider<OkHttpClient> clientProvider;

    public GeneralOkHttpWrapperFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public GeneralOkHttpWrapper get() {
        return proxyProvideGeneralOkHttpWrapper(module, clientProvider.get());
    }

    public static GeneralOkHttpWrapperFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return new GeneralOkHttpWrapperFactory(module, clientProvider);
    }

    public static GeneralOkHttpWrapper provideInstance(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return proxyProvideGeneralOkHttpWrapper(module, clientProvider.get());
    }

    public static GeneralOkHttpWrapper proxyProvideGeneralOkHttpWrapper(NetworkModule instance, OkHttpClient client) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGeneralOkHttpWrapper(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
