@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.networking.utils.plexure.PlexureAuthentication
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [PlexureAuthentication.handleRequest].
 */
class PlexureRequestContinuation(
    val authentication: PlexureAuthentication,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * requestBuilder keeps the request across suspension, so handleRequest can continue from label
     * with the same builder.
     */
    var requestBuilder: HttpRequestBuilder? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        return (authentication::handleRequest as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
