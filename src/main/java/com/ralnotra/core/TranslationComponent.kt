package com.ralnotra.core

import org.koin.mp.KoinPlatformTools

open class TranslationComponent {
    companion object {
        /**
         * Returns keys untranslated until it is replaced.
         */
        var fallbackRepository: RemoteStringRepository = NoOpRemoteStringRepository
    }

    /**
     * Read on first access only, so reassigning fallbackRepository afterwards does not change this
     * instance.
     */
    private val repository: Lazy<RemoteStringRepository> = lazy {
        // The repository registered in Koin; the fallback only while Koin is not started.
        KoinPlatformTools.defaultContext().getOrNull()?.get<RemoteStringRepository>() ?: fallbackRepository
    }

    /**
     * Retrieve the remote string repository
     */
    val remoteStringRepository: RemoteStringRepository
        get() = repository.value
}
