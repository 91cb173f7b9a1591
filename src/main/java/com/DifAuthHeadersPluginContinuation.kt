/*
 * Holds the suspended state of DifAuthHeadersPlugin.handle: the request builder and label are kept
 * between suspensions, and each resume stores the outcome in result before calling handle again
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.networking.utils.dif.DifAuthHeadersPlugin
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DifAuthHeadersPluginContinuation(
    val plugin: DifAuthHeadersPlugin,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var request: HttpRequestBuilder? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets handle recognise the frame as a resume.
        label = label or Int.MIN_VALUE
        return (plugin::handle as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
