/*
 * Factory that returns the Application held by an ApplicationModule. Each get goes through
 * proxyProvideApplication, which throws a NullPointerException with the given message when the
 * module holds a null Application, so a missing application fails on first use.
 */
package app.di.module;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    public final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideInstance(module);
    }

    public static ApplicationFactory create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideInstance(ApplicationModule instance) {
        return proxyProvideApplication(instance);
    }

    public static Application proxyProvideApplication(ApplicationModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
