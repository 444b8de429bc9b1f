package app.di.module;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

/**
 * Provider over AnalyticsStorageModule. get and provideInstance both call provideAnalyticsStorage,
 * so each call yields a fresh AnalyticsStorage.
 */
public final class AnalyticsStorageFactory implements h.b.b<AnalyticsStorage> {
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
        return h.b.d_2.a(instance.provideAnalyticsStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
