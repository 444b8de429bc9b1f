/*
 * Factory that turns the Gson from its provider into a Retrofit GsonConverterFactory via
 * NetworkModule. The component passes it the DoubleCheck-wrapped Gson provider, so repeated get
 * calls reuse one Gson while still creating a new converter factory each time.
 */
package app.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonConverterFactoryProviderFactory implements dagger.internal.Factory<retrofit2.converter.gson.GsonConverterFactory> {
    public final NetworkModule module;
    public final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProviderFactory(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public retrofit2.converter.gson.GsonConverterFactory get() {
        return proxyProvideGsonConverter(module, gsonProvider.get());
    }

    public static GsonConverterFactoryProviderFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProviderFactory(module, gsonProvider);
    }

    /**
     * A null converter from the module becomes a NullPointerException with this message instead of
     * a null handed to Retrofit.
     */
    public static retrofit2.converter.gson.GsonConverterFactory proxyProvideGsonConverter(NetworkModule instance, Gson gson) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static retrofit2.converter.gson.GsonConverterFactory provideInstance(NetworkModule module, Provider<Gson> gsonProvider) {
        return proxyProvideGsonConverter(module, gsonProvider.get());
    }
}
