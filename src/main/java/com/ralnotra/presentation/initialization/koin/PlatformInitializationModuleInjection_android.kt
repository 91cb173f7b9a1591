/*
 * Supplies the Android-specific initialization bindings. There is one shared DeviceIdDataProvider
 * for the whole Koin context, and each request for an InitializationLaunchDetector gets a new one
 * built with the Android context.
 */
package com.ralnotra.presentation.initialization.koin

import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.presentation.initialization.delegates.networking.DeviceIdDataProviderImpl
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetector
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetectorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val platformInitializationModuleInjection = module {
    single<DeviceIdDataProvider> {
        DeviceIdDataProviderImpl(get(), get())
    }
    // androidContext() throws unless an Android context was registered when the Koin application
    // was started.
    factory<InitializationLaunchDetector> { InitializationLaunchDetectorImpl(androidContext()) }
}
