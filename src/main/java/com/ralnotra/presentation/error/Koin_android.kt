package com.ralnotra.presentation.error

import com.ralnotra.lib.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A new instance is created per injection, built from the Android application context.
 */
val errorModulePlatformInjection: Module = module {
    // Android-specific analytics implementation
    factory<FirebaseAnalytics> { AndroidFirebaseAnalytics(androidContext()) }
}
