/*
 * Builds one Koin module that binds the MEDS handler, link resolver and data source as singletons,
 * returned by getMedsRepositoryInjection.
 */
@file:JvmName("KoinKt")

package com.ralnotra.repository.meds

import com.ralnotra.repository.meds.datasources.MEDSDataSource
import com.ralnotra.repository.meds.datasources.MEDSDataSourceImpl
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.ralnotra.repository.meds.utils.MEDSLinkResolverImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val medsRepositoryModule = module {
    single<DeferredDeepLinkHandler> { DeferredDeepLinkHandlerImpl(get(), get()) }
    single<MEDSLinkResolver> { MEDSLinkResolverImpl(get(), get(), get()) }
    // Needs an HttpClient registered under the MeApiClient qualifier; without it, Koin fails when
    // this singleton is first resolved.
    single<MEDSDataSource> { MEDSDataSourceImpl(get(named("MeApiClient"))) }
}

fun getMedsRepositoryInjection(): Module {
    return medsRepositoryModule
}
