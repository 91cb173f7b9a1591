package com.ralnotra.repository.initialization

import com.ralnotra.core.DeviceInfo
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val platformModule = module {
    // A factory builds a new DeviceInfo on each resolution. Its constructor arguments come from
    // Koin.
    factoryOf(::DeviceInfo)
}
