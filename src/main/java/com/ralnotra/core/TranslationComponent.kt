package com.ralnotra.core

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
        fallbackRepository
    }

    /**
     * Retrieve the remote string repository
     */
    val remoteStringRepository: RemoteStringRepository
        get() = repository.value
}
