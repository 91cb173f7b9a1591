package com.ralnotra.repository.remotestring.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

public val bundledStringDataSourceInjection: Module = module {

    single<BundledStringsDataSource> {
        // androidContext() throws unless the Android context was registered when Koin started.
        BundledStringsDataSourceImpl(androidContext())
    }
}
