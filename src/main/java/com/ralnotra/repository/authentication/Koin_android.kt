package com.ralnotra.repository.authentication

import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val platformModule = module {
    // single shares one instance per Koin application, bound under the DeviceIdRepository type.
    single<DeviceIdRepository> { DeviceIdRepositoryImpl(get()) }
    factory<DeviceIdDataSource> { DeviceIdDataSourceImpl(get()) }
}

fun getAuthenticationRepositoryPlatformInjection(): Module {
    return platformModule
}
