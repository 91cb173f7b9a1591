/*
 * Resumes a suspended call on a request control. Each resumption stores the incoming result, sets
 * the top bit of label and calls the control's d with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraRequestContinuation(
    val control: UseCaseCameraRequestControlImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or 0x80000000L.toInt()
        return control.d(null, null, this)
    }
}
