/*
 * Resumption state for LocationPlugin.processRequest: request, callback, response, url and
 * callbackId are kept across suspensions, and invokeSuspend re-enters processRequest with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.smartwebview.plugins.location.LocationPlugin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for LocationPlugin.processRequest method
class LocationProcessContinuation(
    val plugin: LocationPlugin,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var request: Any? = null
    var callback: Any? = null
    var response: Any? = null
    var url: String? = null
    var callbackId: String? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the value held inside the Result rather than the Result object itself.
        this.result = result.value
        // Top bit set, lower bits kept: 1 becomes Int.MIN_VALUE or 1.
        this.label = this.label or Int.MIN_VALUE
        // The three ordinary arguments are null.
        return (plugin::processRequest as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
