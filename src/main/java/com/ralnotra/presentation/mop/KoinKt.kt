/*
 * Declares the Koin module that wires the MOP providers, the remote config data source and
 * MopViewModel to their implementations. Each get() inside a definition is resolved from the Koin
 * graph only when that definition is first requested, so every requested type must be registered
 * in the loaded modules or resolution fails at that moment. Factory definitions build a new
 * instance on each request, while single definitions build one instance and share it for the life
 * of the Koin context.
 */
package com.ralnotra.presentation.mop

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSourceImpl
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import com.ralnotra.presentation.mop.providers.MopAccountProviderImpl
import com.ralnotra.presentation.mop.providers.MopDealsProvider
import com.ralnotra.presentation.mop.providers.MopDealsProviderImpl
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.mop.providers.MopNavigationProviderImpl
import com.ralnotra.presentation.mop.providers.MopPaymentProvider
import com.ralnotra.presentation.mop.providers.MopPaymentProviderImpl
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.mop.providers.MopPickupLocationProviderImpl
import com.ralnotra.presentation.mop.providers.MopRemoteConfigProvider
import com.ralnotra.presentation.mop.providers.MopRemoteConfigProviderImpl
import com.ralnotra.presentation.mop.providers.MopRemoteStringsProvider
import com.ralnotra.presentation.mop.providers.MopRemoteStringsProviderImpl
import com.ralnotra.presentation.mop.providers.MopRestaurantProvider
import com.ralnotra.presentation.mop.providers.MopRestaurantProviderImpl
import com.ralnotra.presentation.mop.providers.MopStorageProvider
import com.ralnotra.presentation.mop.providers.MopStorageProviderImpl
import com.ralnotra.presentation.mop.providers.MopSystemProvider
import com.ralnotra.presentation.mop.providers.MopSystemProviderImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Returns the same module object on every call, so loading it twice registers the same definitions
 * twice.
 */
fun getMopInjection(): Module = mopModule

private val mopModule = module {
    factory<MopRestaurantProvider> {
        MopRestaurantProviderImpl(
            restaurantRepository = get(),
            marketState = get()
        )
    }
    factory<MopDealsProvider> {
        MopDealsProviderImpl(
            dealsRepository = get()
        )
    }
    // Device info is read from the resolved PlatformConfiguration rather than being requested as
    // its own type.
    factory<MopSystemProvider> {
        MopSystemProviderImpl(
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            accountState = get(),
            deviceIdRepository = get(),
            accountRepository = get()
        )
    }
    factory<MopAccountProvider> {
        MopAccountProviderImpl(
            authenticationRepository = get(),
            accountRepository = get(),
            accountState = get(),
            consentState = get()
        )
    }
    factory<MopRemoteStringsProvider> {
        MopRemoteStringsProviderImpl(
            remoteStringRepository = get()
        )
    }
    factory<MopRemoteConfigProvider> {
        MopRemoteConfigProviderImpl(
            remoteConfig = get()
        )
    }
    factory<MopStorageProvider> {
        MopStorageProviderImpl(
            sharedStorage = get()
        )
    }
    // Single, so every consumer shares one payment provider and its repositories stay fixed after
    // the first resolution.
    single<MopPaymentProvider> {
        MopPaymentProviderImpl(
            paymentsRepository = get(),
            remoteStringRepository = get()
        )
    }
    // Because this is a single, the factory-built MopRemoteConfigDataSource it receives is created
    // once and kept for as long as this provider lives.
    single<MopNavigationProvider> {
        MopNavigationProviderImpl(
            linkMapper = get(),
            remoteStringRepository = get(),
            remoteConfigDataSource = get(),
            navigation = get()
        )
    }
    single<MopPickupLocationProvider> {
        MopPickupLocationProviderImpl(
            firebaseAnalytics = get()
        )
    }
    // Factory, so the navigation provider and each MopViewModel receive separate data source
    // instances over the same remote config.
    factory<MopRemoteConfigDataSource> {
        MopRemoteConfigDataSourceImpl(
            remoteConfig = get()
        )
    }
    // Registered without an explicit type, so it is bound to MopViewModel itself, and each request
    // creates a fresh view model.
    factory {
        MopViewModel(
            dealsRepository = get(),
            linkMapper = get(),
            remoteConfigDataSource = get(),
            remoteStringRepository = get(),
            menuRepository = get(),
            navigation = get(),
            localNotifications = get(),
            imageUrlBuilder = get(),
            errorHandler = get { parametersOf(MopState::GenericError) }
        )
    }
}
