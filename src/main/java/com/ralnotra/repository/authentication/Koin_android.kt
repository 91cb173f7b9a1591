package com.ralnotra.repository.authentication

import org.koin.core.module.Module
import org.koin.dsl.module

val platformModule = module {
    // single shares one instance per Koin application. The cast binds it under the
    // DeviceIdRepository type. get() must find a DeviceIdDataSource definition.
    single { DeviceIdRepositoryImpl(get()) as DeviceIdRepository }
}

fun getAuthenticationRepositoryPlatformInjection(): Module {
    return platformModule
}
