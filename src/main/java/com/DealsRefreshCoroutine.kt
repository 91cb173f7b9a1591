/*
 * Runs one of the loader's operations, loading for kind 0 and refreshing for any other kind. The
 * caller's continuation is handed straight to the loader, and the scope argument is unused.
 */
package com

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DealsRefreshCoroutine(val loader: OfferLoader, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loader's entry points take the continuation directly.
        when (kind) {
            // If the loader returns the suspension marker, invoke waits until the continuation is
            // resumed; any other return value finishes the call at once and is dropped.
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                OfferLoader.loadOffers(loader, continuation)
            }
            else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                OfferLoader.refreshOffers(loader, continuation)
            }
        }
    }
}
