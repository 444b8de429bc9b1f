/*
 * Supplies AnalyticsStorage; each call returns a new instance, so any sharing must come from the
 * caller.
 */
package app.di.module;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

public class AnalyticsStorageModule {

    public AnalyticsStorage provideAnalyticsStorage() {
        return new AnalyticsStorage();
    }

}
