/*
 * Koin module that registers one SharedStorageImpl singleton, bound to SharedStorage. Its provider
 * comes from the included platform module, and a Json definition must already be in the graph when
 * the singleton is first resolved.
 */
@file:JvmName("KoinKt")

package com.ralnotra.lib.sharedstorage.koin

import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.sharedstorage.SharedStorageImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val sharedStorageModule: Module = module {
    // The platform's StorageProvider loads with this module.
    includes(sharedStoragePlatformInjection)
    single {
        SharedStorageImpl(
            storage = get(),
            jsonHandler = get()
        )
    } bind SharedStorage::class
}

/**
 * Returns the same private module instance on every access.
 */
public val sharedStorageInjection:Module get() = sharedStorageModule
