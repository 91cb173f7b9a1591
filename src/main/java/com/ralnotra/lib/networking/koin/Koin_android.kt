package com.ralnotra.lib.networking.koin

import com.ralnotra.lib.networking.utils.networkhelper.PlatformNetworkHelper
import com.ralnotra.lib.networking.utils.networkhelper.PlatformNetworkHelperImpl
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfoImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Android parts of the network helpers: device info for the Plexure headers and the
 * connectivity check.
 */
val platformNetworkLibInjection: Module = module {
    factory<PlatformPlexureDeviceInfo> { PlatformPlexureDeviceInfoImpl(androidContext()) }
    factory<PlatformNetworkHelper> { PlatformNetworkHelperImpl(androidContext()) }
}
