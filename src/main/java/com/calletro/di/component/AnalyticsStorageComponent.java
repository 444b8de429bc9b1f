/*
 * Declares the injection entry points for analytics agents and for AnalyticsAgentUtil;
 * getInstance() in AnalyticsAgentUtil uses the second.
 */
package com.calletro.di.component;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.analytics.BaseAnalyticsAgent;

public interface AnalyticsStorageComponent {

    void inject(BaseAnalyticsAgent baseAnalyticsAgent);

    void inject(AnalyticsAgentUtil analyticsAgentUtil);
}
