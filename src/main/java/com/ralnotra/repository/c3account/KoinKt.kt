/*
 * Registers the account module's dependencies with Koin. Both data sources are built fresh on each
 * lookup, while the repository is one shared instance.
 */
@file:JvmName("KoinKt")

package com.ralnotra.repository.c3account

import com.ralnotra.repository.c3account.datasources.C3AccountDataSource
import com.ralnotra.repository.c3account.datasources.C3AccountDataSourceImpl
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSource
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSourceImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val c3AccountRepositoryInjection: Module = module {
    // The string qualifiers must match registrations elsewhere, or Koin fails when resolving.
    factory<C3AccountDataSource> { C3AccountDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    factory<C3AccountLocalStorageDataSource> { C3AccountLocalStorageDataSourceImpl(get()) }
    // Constructor arguments are resolved by type, so the singleton holds the data sources created
    // at its first use.
    singleOf(::C3AccountRepositoryImpl) bind C3AccountRepository::class
}
