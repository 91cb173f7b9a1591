/*
 * Keeps the state of a suspended sendSerializedBase call: six local slots, the delivered result
 * and label. Each resume stores the result and calls sendSerializedBase again with null arguments
 * and this continuation, which carries the saved progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.websocket.serialization.sendSerializedBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SerializedSendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var thirdLocal: Any? = null

    @JvmField
    var fourthLocal: Any? = null

    @JvmField
    var fifthLocal: Any? = null

    @JvmField
    var sixthLocal: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit on label marks a resume rather than a fresh call, so the callee reuses this
        // object's fields.
        label = label or Int.MIN_VALUE
        val sendSerialized = ::sendSerializedBase as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return sendSerialized(null, null, null, null, null, this)
    }
}
