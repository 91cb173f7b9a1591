/*
 * Suspends by passing the current continuation to AdIdManagerImplCommon.a and returns its
 * immediate result or the value it resumes with.
 */
package com

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun adIdManagerContinuation(common: AdIdManagerImplCommon): Any? {
    // The static entry point takes the continuation explicitly.
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        AdIdManagerImplCommon.a(common, continuation)
    }
}
