/*
 * Keeps the suspended state of UseCaseCameraState.a, with objectRef and result persisting across
 * resumptions. On resume it stores the raw result without throwing, sets the top bit of label,
 * leaving the lower bits as they were, and calls a again with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.UseCaseCameraState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class UseCaseCameraStateContinuation(
    val cameraState: UseCaseCameraState,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var objectRef: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // re-enters the suspend function with this continuation as its state
        @Suppress("UNCHECKED_CAST")
        return (cameraState::a as (Continuation<Any?>) -> Any?)(this)
    }
}
