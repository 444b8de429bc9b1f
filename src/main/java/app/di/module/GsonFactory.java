/*
 * Factory that returns NetworkModule.provideGson, a Gson with the app's serialization adapters
 * registered. Each get builds a fresh Gson; the component wraps this factory in DoubleCheck so its
 * graph builds only one.
 */
package app.di.module;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    public final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideInstance(NetworkModule instance) {
        return proxyProvideGson(instance);
    }

    public static Gson proxyProvideGson(NetworkModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
