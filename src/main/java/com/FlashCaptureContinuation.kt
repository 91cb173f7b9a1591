/*
 * Keeps two saved lists, the last resumed value and the resume point of a suspended start of
 * screen-flash capture tasks on a FlashControl; resuming re-enters startScreenFlashCaptureTasks
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.camera.camera2.impl.FlashControl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlashCaptureContinuation(@JvmField public val flashControl: FlashControl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var `L$0`: ArrayList<*>? = null
    @JvmField public var `L$1`: ArrayList<*>? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so the task start continues from the stored label.
        label = label or Int.MIN_VALUE
        // Re-enters startScreenFlashCaptureTasks with this continuation as its state machine
        return (FlashControl::startScreenFlashCaptureTasks as (FlashControl, Continuation<Any?>) -> Any?)(flashControl, this)
    }
}
