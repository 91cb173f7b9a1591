/*
 * Wraps another BrazeProvider and forwards initialize and changeUser to it with the same
 * arguments, returning whatever the wrapped provider returns.
 */
package com.ralnotra.presentation.initialization.delegates.networking

import com.ralnotra.lib.analytics.providers.BrazeProvider

internal class BrazeProviderImpl(private val brazeProvider: BrazeProvider) : BrazeProvider {
    override fun initialize(apiKey: String, endpoint: String) = brazeProvider.initialize(apiKey, endpoint)

    override fun changeUser(userId: String) = brazeProvider.changeUser(userId)
}
