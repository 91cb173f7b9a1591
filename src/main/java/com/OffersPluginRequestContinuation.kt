/*
 * Keeps processRequest's values across its suspension points; each resume stores the result, sets
 * the sign bit of label and re-enters processRequest with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.smartwebview.plugins.offers.OffersPlugin
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of OffersPlugin.processRequest.
class OffersPluginRequestContinuation(
    val plugin: OffersPlugin,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var spilledFourth: Any? = null
    var spilledText: String? = null
    var spilledOtherText: String? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The three leading arguments are null here, so whatever processRequest needs after
        // resuming can only come from the stored fields.
        return (plugin::processRequest as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
