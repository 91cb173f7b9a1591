/*
 * Resumption state for EngineInterceptor.a: the fields keep data, fetcher, listener, options,
 * request and registry across suspensions, and invokeSuspend re-enters a with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.Fetcher
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for EngineInterceptor.a method
class ImageEngineContinuation(
    val engine: EngineInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var data: Any? = null
    var fetcher: Fetcher? = null
    var imageLoader: EventListener? = null
    var options: Options? = null
    var savedLabel1: EngineInterceptor? = null
    var savedLabel2: Int = 0
    var savedRequest: ImageRequest? = null
    var savedRegistry: ComponentRegistry? = null
    
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits, e.g. 3 becomes Int.MIN_VALUE or
        // 3.
        this.label = this.label or Int.MIN_VALUE
        // All five ordinary arguments are null; only the continuation carries state.
        return engine.a(null, null, null, null, null, this)
    }
}
