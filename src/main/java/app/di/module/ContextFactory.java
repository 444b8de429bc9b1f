/*
 * Factory for Context that reads ApplicationModule.getContext, which returns the module's
 * Application, so the component's Context and Application bindings are the same object. A null
 * application makes the proxy throw a NullPointerException with the given message.
 */
package app.di.module;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    public final ApplicationModule module;

    public ContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }

    public static ContextFactory create(ApplicationModule module) {
        return new ContextFactory(module);
    }

    public static Context provideInstance(ApplicationModule instance) {
        return proxyProvideContext(instance);
    }

    public static Context proxyProvideContext(ApplicationModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
