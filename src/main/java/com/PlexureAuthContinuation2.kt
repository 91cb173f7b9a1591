/*
 * Resumption state for PlexureAuthentication.handleResponse: callback, device id, state, request
 * and response bodies and token are kept across suspensions, and invokeSuspend re-enters
 * handleResponse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.networking.utils.plexure.PlexureAuthentication

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl for handleResponse method
class PlexureAuthContinuation2(
    val authentication: PlexureAuthentication,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var callback: Any? = null
    var deviceId: Any? = null
    var plexureState: Any? = null
    var requestBody: Any? = null
    var responseBody: Any? = null
    var token: Any? = null
    
    // Common fields
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the value inside the Result, not the Result object.
        this.result = result.value
        // Top bit set, state kept: 4 becomes Int.MIN_VALUE or 4.
        this.label = this.label or Int.MIN_VALUE
        return (authentication::handleResponse as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
