/*
 * Keeps CameraStateOpener.tryOpenCamera's camera id, closer, audio controller, attempt count and
 * timeout across a suspension. On resume, invokeSuspend saves the unwrapped result and sets the
 * resumed flag. It then re-enters tryOpenCamera with null and zero arguments and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.compat.AudioRestrictionController
import androidx.camera.camera2.pipe.compat.Camera2DeviceCloser
import androidx.camera.camera2.pipe.compat.CameraStateOpener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TryOpenCameraContinuation(val opener: CameraStateOpener, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var cameraId: String? = null
    var deviceCloser: Camera2DeviceCloser? = null
    var audioRestrictionController: AudioRestrictionController? = null
    var openAttempt = 0
    var timeoutNanos: Long = 0
    var result: Any? = null
    var suspendFlags = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Takes the Result's raw value, so a failure is kept in its internal failure form rather
        // than thrown here.
        result = `$result`.value
        suspendFlags = suspendFlags or Integer.MIN_VALUE
        // The null and zero arguments carry no state; under the coroutine convention the call
        // reads its state from this continuation.
        return opener.tryOpenCamera(
            null as String?,
            0,
            0L,
            null as Camera2DeviceCloser?,
            null as AudioRestrictionController?,
            this as Continuation<Any?>
        )
    }
}
