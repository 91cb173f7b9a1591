/*
 * Holds the suspended state of UserPlugin.processRequest. Two strings, a spilled argument, the web
 * view and the UserRequest are kept in fields across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.plugins.user.UserPlugin
import com.ralnotra.presentation.smartwebview.plugins.user.models.UserRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of UserPlugin.processRequest.
 */
class UserRequestContinuation(private val plugin: UserPlugin, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var firstString: String? = null
    var spilledArg: Any? = null
    var webView: SmartWebViewState.SmartWebView? = null
    var request: UserRequest? = null
    var secondString: String? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the label as a resumption and leaves the low bits as the
        // saved state. The call then re-enters processRequest with three null arguments and this
        // object as its continuation.
        label = label or Integer.MIN_VALUE
        return (plugin::processRequest as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
