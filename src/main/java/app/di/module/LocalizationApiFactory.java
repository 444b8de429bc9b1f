/*
 * Factory that asks NetworkModule to create the LocalizationAPI from a Retrofit taken from its
 * provider. In the component that Retrofit is built on the signing client, so each API call goes
 * through the signing interceptor. get and provideInstance share the proxy, which null-checks the
 * module result.
 */
package app.di.module;

import com.calletro.zapp.loader.LocalizationAPI;

import javax.inject.Provider;

public final class LocalizationApiFactory implements dagger.internal.Factory<LocalizationAPI> {
    public final NetworkModule module;
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public LocalizationApiFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LocalizationAPI get() {
        // Resolving retrofitProvider here is what triggers building Retrofit and its client chain
        // on first use.
        return proxyProvideLocalizationAPI(module, retrofitProvider.get());
    }

    public static LocalizationApiFactory create(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new LocalizationApiFactory(module, retrofitProvider);
    }

    public static LocalizationAPI proxyProvideLocalizationAPI(NetworkModule instance, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideLocalizationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalizationAPI provideInstance(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return proxyProvideLocalizationAPI(module, retrofitProvider.get());
    }
}
