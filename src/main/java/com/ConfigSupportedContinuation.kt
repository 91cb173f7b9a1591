/*
 * Keeps the state of one suspended call to Camera2Backend.isConfigSupported_NpXggIU so that it can
 * resume later. The fields hold the config, setup and session values between suspension points,
 * and invokeSuspend stores the outcome and calls the function again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import android.hardware.camera2.params.SessionConfiguration
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.compat.Camera2Backend
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigSupportedContinuation(
    val backend: Camera2Backend,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * label selects the resume point, and its sign bit is set only on re-entry through
     * invokeSuspend.
     */
    var label = 0
    var config:
    CameraGraph.Config? = null
    var setupCompat:
    CameraDeviceSetupCompat? = null
    var sessionConfig:
    SessionConfiguration? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the high bit to mark this continuation as resumed before re-entering the suspend function.
        this.label = label or Int.MIN_VALUE
        return backend.isConfigSupported_NpXggIU(null, this)
    }
}
