/*
 * Holds the resumable state of a suspending close request in PruningCamera2DeviceManager. Each
 * resume stores the incoming result, marks the label, and re-enters the manager with this object.
 * The request and camera id fields keep values across suspension; they are not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestCloseById

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PruningCloseContinuation(
    val deviceManager: PruningCamera2DeviceManager,
    completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var requestClose: RequestCloseById? = null
    var cameraId: String? = null
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the suspend function that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // Null is passed as the first argument, this object as the continuation, and the call's
        // result is returned unchanged.
        return deviceManager.f(null, this)
    }
}
