package com.ralnotra.repository.remotestring.koin

import com.ralnotra.repository.remotestring.utils.MustacheStringFormatter
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatterImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every binding below is a single, so each repository and data source is one shared instance for
 * the life of the Koin context.
 */
public val remoteStringRepositoryInjection: Module = module {

    single<RemoteStringDataSource.Remote> {
        RemoteStringDataSourceImpl(remoteCmsRepository = get(), remoteSecurityDataSource = get())
    }

    single<RemoteStringLocalDataSource> {
        RemoteStringLocalDataSourceImpl(get(), get(), get())
    }

    single<RemoteStringRepository>() {
        // Both flags are resolved by qualifier, so bindings named REMOTE_STRINGS and
        // FALLBACK_REMOTE_STRINGS must be declared in a loaded module or this lookup fails.
        RemoteStringRepositoryImpl(
            remoteDataSource = get(),
            localDataSource = get(),
            languageRepository = get(),
            enableRemoteStrings = get(named(REMOTE_STRINGS)),
            fallbackRemoteStrings = get(named(FALLBACK_REMOTE_STRINGS)),
            applicationContext = get()
        )
    }

    single<MustacheStringFormatter> {
        MustacheStringFormatterImpl(
            accountState = get(),
            localDateFormatterWithRC = get(),
            clock = get(),
            timeZone = get(),
            formatter = get()
        )
    }
}
