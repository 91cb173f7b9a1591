package com.ralnotra.lib.analytics

import com.ralnotra.mobileapp.providers.analytics.FacebookAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FirebaseAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.KochavaAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.performance.FirebasePerformanceProviderImpl
import org.koin.android.ext.koin.androidContext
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
    single<FirebaseAnalyticsProvider> { FirebaseAnalyticsProviderImpl() }
    single<FirebasePerformanceProvider> { FirebasePerformanceProviderImpl() }
    // get() resolves the provider bound above by its type.
    single<FirebaseAnalytics> { FirebaseAnalyticsImpl(get()) }
    single<FirebasePerformance> { FirebasePerformanceImpl(firebasePerformanceProvider = get()) }

    single<KochavaAnalyticsProvider> { KochavaAnalyticsProviderImpl(androidContext()) }
    single<KochavaAnalytics> { KochavaAnalyticsImpl(get()) }

    single<FacebookAnalyticsProvider> { FacebookAnalyticsProviderImpl(androidContext()) }
    single<FacebookAnalytics> { FacebookAnalyticsImpl(get()) }
}
