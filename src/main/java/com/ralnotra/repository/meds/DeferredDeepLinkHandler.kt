package com.ralnotra.repository.meds

import com.ralnotra.core.errors.ContentConfigurationException

/**
 * Resolves the deferred deep link that came with the install referrer.
 */
interface DeferredDeepLinkHandler {
    /**
     * Gets the deep link resolved by MEDS from the app URL received from the referrer.
     *
     * @return returns the [String] deeplink with associated query parameters, or null when no app URL is available.
     */
    @Throws(ContentConfigurationException::class)
    suspend fun getDeepLinkFromReferrer(): String?
}
