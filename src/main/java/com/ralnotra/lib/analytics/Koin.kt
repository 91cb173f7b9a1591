package com.ralnotra.lib.analytics

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The facades over the analytics providers; the providers themselves come from the initialization
 * config (the common module binds them). Every binding is a single, so callers share one facade.
 */
val analyticsLibraryInjection: Module = module {
    // get() resolves the provider bound by the common module by its type.
    single<FirebaseAnalytics> { FirebaseAnalyticsImpl(get()) }
    single<FirebasePerformance> { FirebasePerformanceImpl(firebasePerformanceProvider = get()) }
    single<KochavaAnalytics> { KochavaAnalyticsImpl(get()) }
    single<FacebookAnalytics> { FacebookAnalyticsImpl(get()) }
    // Both crash providers must be bound: Firebase and Sentry.
    single<Crashlytics> { CrashlyticsImpl(get(), get()) }
}
