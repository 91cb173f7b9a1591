/*
 * Registers the bundled-string data source as a singleton built from the application's resources
 * and package name, so Koin must have been given an Android context before the singleton is first
 * resolved.
 */
package com.ralnotra.repository.remotestring.koin

import com.ralnotra.repository.remotestring.datasources.BundledStringDataSource
import com.ralnotra.repository.remotestring.datasources.BundledStringDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

public val bundledStringDataSourceInjection: Module = module {

    single<BundledStringDataSource> {
        BundledStringDataSourceImpl(androidContext().resources, androidContext().packageName)
    }
}
