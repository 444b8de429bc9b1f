/*
 * A Dagger-style component that supplies a single AnalyticsStorage instance to analytics classes.
 * The Builder creates a default AnalyticsStorageModule when none was set. initialize then wraps
 * that module's factory in a DoubleCheck provider. Each inject call passes the provider's instance
 * to the generated field injector for its target type, so all injected objects of one component
 * share the same storage.
 */
package com.calletro.di.component;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.analytics.AnalyticsAgentUtil_MembersInjector;
import com.calletro.analytics.BaseAnalyticsAgent;
import com.calletro.analytics.BaseAnalyticsAgent_MembersInjector;
import com.calletro.util.AnalyticsStorage.AnalyticsStorage;

import app.di.module.AnalyticsStorageFactory;
import app.di.module.AnalyticsStorageModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAnalyticsStorageComponent implements AnalyticsStorageComponent {
  public Provider<AnalyticsStorage> analyticsStorageProvider;

  public DaggerAnalyticsStorageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component built with the default module.
   */
  public static AnalyticsStorageComponent create() {
    return new Builder().build();
  }

  public final void initialize(final Builder builder) {
    // DoubleCheck memoizes the provider: the first get creates the storage, and later gets return
    // that same object for this component.
    this.analyticsStorageProvider =
        DoubleCheck.provider(AnalyticsStorageFactory.create(builder.module));
  }

  @Override
  public void inject(BaseAnalyticsAgent baseAnalyticsAgent) {
    injectBaseAnalyticsAgent(baseAnalyticsAgent);
  }

  @Override
  public void inject(AnalyticsAgentUtil analyticsAgentUtil) {
    injectAnalyticsAgentUtil(analyticsAgentUtil);
  }

  public final AnalyticsAgentUtil injectAnalyticsAgentUtil(AnalyticsAgentUtil instance) {
    AnalyticsAgentUtil_MembersInjector.injectAnalyticsStorage(
        instance, analyticsStorageProvider.get());
    return instance;
  }

  public final BaseAnalyticsAgent injectBaseAnalyticsAgent(BaseAnalyticsAgent instance) {
    BaseAnalyticsAgent_MembersInjector.injectStorage(instance, analyticsStorageProvider.get());
    return instance;
  }

  public static final class Builder {
    public AnalyticsStorageModule module;

    public Builder() {}

    public AnalyticsStorageComponent build() {
      // module is a public field, and leaving it unset gives a fresh default module.
      if (module == null) {
        this.module = new AnalyticsStorageModule();
      }
      return new DaggerAnalyticsStorageComponent(this);
    }
  }
}
