/*
 * Holds the suspended state of OfferActivationPlugin.processRequest so it can continue after a
 * suspension point. Four object slots and two string slots keep its locals across suspensions, and
 * label records where to continue. invokeSuspend re-enters processRequest with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.smartwebview.plugins.offeractivation.OfferActivationPlugin
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of OfferActivationPlugin.processRequest.
class ProcessRequestContinuation(
    @JvmField val plugin: OfferActivationPlugin,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledObject0: Any? = null
    @JvmField var spilledObject1: Any? = null
    @JvmField var spilledObject2: Any? = null
    @JvmField var spilledObject3: Any? = null
    @JvmField var spilledString0: String? = null
    @JvmField var spilledString1: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = label or Int.MIN_VALUE
        // The three other arguments are null, so the resumed call gets its inputs only from this
        // continuation's fields.
        return (plugin::processRequest as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>).invoke(null, null, null, this)
    }
}
