package com

import com.ralnotra.lib.permissions.hasCameraPermission

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraPermissionContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var lock: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks a resume, so hasCameraPermission continues from label.
        this.label = label or Int.MIN_VALUE
        return hasCameraPermission(null, this)
    }
}
