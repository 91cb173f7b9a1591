/*
 * Stores the state of a suspended FlashControl call in its fields. When resumed, it records the
 * outcome and re-enters control.a with this object as the continuation, so the call can carry on
 * from its saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.FlashControl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred

// Holds the state of FlashControl.a while it is suspended.
class FlashControlContinuation(
    val control: FlashControl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedArgument: Long = 0L
    var deferred: CompletableDeferred<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the step number in the low bits of label and sets the sign bit alongside
        // it.
        label = label or Int.MIN_VALUE
        return control.a(0L, this)
    }
}
