/*
 * A Dagger members injector that sets the storage field of BaseAnalyticsAgent from a Provider.
 * injectMembers fetches a value from the provider on each call and hands it to the static
 * injectStorage, which assigns the field directly.
 */
package com.calletro.analytics;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAnalyticsAgent_MembersInjector implements MembersInjector<BaseAnalyticsAgent> {
    public final Provider<AnalyticsStorage> storageProvider;

    public BaseAnalyticsAgent_MembersInjector(Provider<AnalyticsStorage> provider) {
        this.storageProvider = provider;
    }

    public static MembersInjector<BaseAnalyticsAgent> create(Provider<AnalyticsStorage> provider) {
        return new BaseAnalyticsAgent_MembersInjector(provider);
    }

    public static void injectStorage(BaseAnalyticsAgent baseAnalyticsAgent, AnalyticsStorage analyticsStorage) {
        baseAnalyticsAgent.storage = analyticsStorage;
    }

    public void injectMembers(BaseAnalyticsAgent baseAnalyticsAgent) {
        // BaseAnalyticsAgent.initializeAnalyticsAgent reaches this through the component, and
        // storage is null until it runs.
        injectStorage(baseAnalyticsAgent, this.storageProvider.get());
    }
}
