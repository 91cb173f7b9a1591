/*
 * Keeps the suspended state of SmartWebViewViewModel.onPluginResultReceived; its var fields
 * persist across resumptions of this object. On resume, invokeSuspend stores the outcome, marks
 * label and calls the function again with two null arguments and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.smartwebview.PluginHandlerResult
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PluginResultContinuation(
    val viewModel: SmartWebViewViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var handlerResult: PluginHandlerResult? = null
    var emitter: Emitter<*, *>? = null
    var pluginResult: PluginResult? = null
    var pluginData: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw Result value is read through its internal field, so a failure is stored as is
        // rather than thrown.
        this.result = result.value
        // Only the top bit is set and lower bits stay intact, so a label of 2 becomes
        // Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // re-enters the suspend function with this continuation as its state
        @Suppress("UNCHECKED_CAST")
        return (viewModel::onPluginResultReceived as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
