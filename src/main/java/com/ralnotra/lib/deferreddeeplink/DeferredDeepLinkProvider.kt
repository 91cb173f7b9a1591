package com.ralnotra.lib.deferreddeeplink

/**
 * Interface for deferred deep link providers. It handles the deep links that are not opened immediately but are
 * saved for later use.
 */
interface DeferredDeepLinkProvider {

    /**
     * Retrieves the app URL that was saved for deferred deep linking.
     *
     * @return The app URL, or null if no deep link was saved
     */
    suspend fun getAppUrl(): String?
}
