/*
 * Forwards each Aldabex call to an AldabexProvider and, once activateListener runs, mirrors tokens
 * from the provider's callback into a StateFlow that collectors can observe.
 */
package com.ralnotra.lib.fraudcheck

import com.ralnotra.lib.fraudcheck.provider.AldabexProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * currentToken is null until the listener first reports; aldabexToken bypasses it and reads the
 * provider directly.
 */
internal class AldabexImpl(private val aldabexProvider: AldabexProvider) : Aldabex {

    private val mutableToken = MutableStateFlow<String?>(null)
    override val currentToken: StateFlow<String?> = mutableToken.asStateFlow()

    override fun initialize(siteId: String, deviceId: String) {
        aldabexProvider.initialize(siteId, deviceId)
    }

    override val aldabexToken: String?
        get() = aldabexProvider.aldabexToken

    override fun activateListener() {
        aldabexProvider.registerTokenListener {
            // tryEmit never fails on a StateFlow; an equal consecutive token is conflated and not
            // re-delivered.
            mutableToken.tryEmit(it)
        }
    }


    /**
     * currentToken keeps its last emitted value after unregistering.
     */
    override fun unregisterListener() {
        aldabexProvider.unregisterTokenListener()
    }


    override fun setUserId(id: String) {
        aldabexProvider.setAccountIdentifier(id)

    }

    override fun clearUserId() {
        aldabexProvider.setAccountIdentifier("")
    }
}
