package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding is a single, so callers share one provider and one facade, and performance
 * defaults apply app-wide.
 */
val analyticsLibraryInjection: Module = module {
    single<FirebaseAnalyticsProvider> { PlatformFirebaseAnalyticsProvider() }
    single<FirebasePerformanceProvider> { PlatformFirebasePerformanceProvider() }
    // get() resolves the provider bound above by its type.
    single<FirebaseAnalytics> { FirebaseAnalyticsImpl(get()) }
    single<FirebasePerformance> { FirebasePerformanceImpl(firebasePerformanceProvider = get()) }

    single<KochavaAnalyticsProvider> { KochavaAnalyticsProviderImpl() }
    single<KochavaAnalytics> { KochavaAnalyticsImpl(get()) }

    single<FacebookAnalyticsProvider> { PlatformFacebookAnalyticsProvider() }
    single<FacebookAnalytics> { FacebookAnalyticsImpl(get()) }
}
