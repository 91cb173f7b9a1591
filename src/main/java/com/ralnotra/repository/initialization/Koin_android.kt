/*
 * Supplies the platform bindings that the initialization module includes, each a factory that
 * builds a new instance per resolution.
 */
package com.ralnotra.repository.initialization

import com.ralnotra.core.DeviceInfo
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSource
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSourceImpl
import com.ralnotra.repository.initialization.utils.DeviceStorageHelper
import com.ralnotra.repository.initialization.utils.DeviceStorageHelperImpl
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandler
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandlerImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val platformModule = module {
    // factoryOf fills DeviceInfo's constructor by type. InitializationRepositoryImpl takes its
    // DeviceInfo from PlatformConfiguration instead of using this binding.
    factoryOf(::DeviceInfo)
    factory<SecurityCheckDataSource> { SecurityCheckDataSourceImpl(get(), get()) }
    factory<GoogleAdvertIdAcceptedHandler> { GoogleAdvertIdAcceptedHandlerImpl(get()) }
    factory<DeviceStorageHelper> { DeviceStorageHelperImpl() }
}
