package com.ralnotra.repository.c3consent

import com.ralnotra.lib.c3consent.C3Consent
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSource
import org.koin.dsl.module

val c3ConsentRepositoryInjection = module {
    single<C3ConsentRepository> {
        // C3Consent and the data source are built inline, not resolved from Koin, so no other
        // binding shares them.
        C3ConsentRepositoryImpl(
            c3Consent = C3Consent(
                context = get(),
                oneTrustSdk = get(),
                userTrackerService = get(),
            ),
            remoteConfigDataSource = C3ConsentRemoteConfigDataSource(),
            marketStateHolder = get(),
        )
    }
}
