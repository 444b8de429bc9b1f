/*
 * Dagger-style factory that gets an AnalyticsStorage from AnalyticsStorageModule. get,
 * provideInstance and the proxy method all end in the module call. That call is wrapped in a null
 * check that throws a NullPointerException with the given message if the module returns null. No
 * caching happens here.
 */
package app.di.module;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

public final class AnalyticsStorageFactory implements dagger.internal.Factory<AnalyticsStorage> {
    public final AnalyticsStorageModule module;

    public AnalyticsStorageFactory(AnalyticsStorageModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsStorage get() {
        return provideInstance(module);
    }

    public static AnalyticsStorageFactory create(AnalyticsStorageModule module) {
        return new AnalyticsStorageFactory(module);
    }

    public static AnalyticsStorage provideInstance(AnalyticsStorageModule instance) {
        return proxyAnalyticsStorageProvides(instance);
    }

    public static AnalyticsStorage proxyAnalyticsStorageProvides(AnalyticsStorageModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAnalyticsStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
