/*
 * Forwards analytics events and breadcrumb handler registration to one shared deferred proxy, so a
 * single object can serve as both logger and breadcrumb source. Events go straight to the proxy's
 * logger field b, while registration locks the proxy and checks its current source c.
 */
package com;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class AnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger {

    public final AnalyticsDeferredProxy proxy;

    public AnalyticsBridge(AnalyticsDeferredProxy analyticsDeferredProxy) {
        proxy = analyticsDeferredProxy;
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String name, Bundle bundle) {
        proxy.b.logEvent(name, bundle);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Holding the proxy's lock keeps the check of c and the registration together as one step.
        synchronized (proxy) {
            // While c is still the disabled source, the handler is also queued in d as well as
            // being handed to that source.
            if (proxy.c instanceof DisabledBreadcrumbSource) {
                AnalyticsDeferredProxy analyticsDeferredProxy = proxy;
                analyticsDeferredProxy.d.add(breadcrumbHandler);
            }
            proxy.c.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }
}
