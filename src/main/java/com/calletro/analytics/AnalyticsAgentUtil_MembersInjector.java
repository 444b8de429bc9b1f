/*
 * A Dagger members injector that sets the analyticsStorage field of AnalyticsAgentUtil from a
 * Provider. Each call to injectMembers asks the provider for a value and passes it to the static
 * injectAnalyticsStorage, which can also be called directly to set the field.
 */
package com.calletro.analytics;

import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsAgentUtil_MembersInjector implements MembersInjector<AnalyticsAgentUtil> {
    public final Provider<AnalyticsStorage> analyticsStorageProvider;

    public AnalyticsAgentUtil_MembersInjector(Provider<AnalyticsStorage> provider) {
        this.analyticsStorageProvider = provider;
    }

    public static MembersInjector<AnalyticsAgentUtil> create(Provider<AnalyticsStorage> provider) {
        return new AnalyticsAgentUtil_MembersInjector(provider);
    }

    public static void injectAnalyticsStorage(AnalyticsAgentUtil analyticsAgentUtil, AnalyticsStorage analyticsStorage) {
        analyticsAgentUtil.analyticsStorage = analyticsStorage;
    }

    public void injectMembers(AnalyticsAgentUtil analyticsAgentUtil) {
        // Provider.get runs on every injection, so whether instances are shared depends on how the
        // provider is scoped.
        injectAnalyticsStorage(analyticsAgentUtil, this.analyticsStorageProvider.get());
    }
}
