package com.ralnotra.repository.account

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Exposes the named singletons by type, so a plain get() returns the shared instance.
 */
internal val platformModule = module {
    factory<MutableAccountStateHolder> { (get<MutableAccountStateHolder>(named(ACCOUNT_ACCOUNTSTATEHOLDER))) }
    factory<MutableConsentStateHolder> { (get<MutableConsentStateHolder>(named(ACCOUNT_CONSENTSTATEHOLDER))) }
}

fun getPlatformKoin(): Module {
    return platformModule
}
