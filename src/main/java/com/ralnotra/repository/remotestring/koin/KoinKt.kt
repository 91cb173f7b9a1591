/*
 * Builds the Koin module for the remote-string layer. It first pulls in the bundled-string module,
 * then registers one shared instance each of the remote data source, cached data source,
 * repository and Mustache formatter. Each get() is resolved by the requested type, so those types
 * must be registered here or in another loaded module.
 */
package com.ralnotra.repository.remotestring.koin

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.remotestring.RemoteStringRepositoryImpl
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSource
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSourceImpl
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSource
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSourceImpl
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatter
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatterImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public val remoteStringRepositoryInjection: Module = module {
    includes(bundledStringDataSourceInjection)

    single<RemoteStringDataSource> {
        // The API client is looked up by its named qualifier, so an unqualified registration of
        // the same type would not satisfy this call.
        RemoteStringDataSourceImpl(get(named("UnauthenticatedPlexureApiClient")), get())
    }

    single<CachedStringDataSource> { CachedStringDataSourceImpl(get()) }

    // The five get() calls are resolved by type in constructor-parameter order.
    single<RemoteStringRepository> { RemoteStringRepositoryImpl(get(), get(), get(), get(), get()) }

    single<MustacheStringFormatter> {
        // The zone is read once, when the formatter is built.
        MustacheStringFormatterImpl(
            accountState = get(),
            localDateFormatterWithRC = get(),
            clock = Clock.System,
            timeZone = TimeZone.currentSystemDefault(),
            formatter = get()
        )
    }
}
