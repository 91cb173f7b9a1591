package com.ralnotra.repository.initialization.utils

/**
 * Interface to check if tracking agreement is accepted.
 */
interface GoogleAdvertIdAcceptedHandler {

    /**
     * True only when consent was explicitly given.
     */
    fun isGoogleAdvertIdAccepted(): Boolean
}
