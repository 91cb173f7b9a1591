/*
 * Stores the progress of PruningCamera2DeviceManager.retrieveActiveCamera across suspensions: the
 * camera id, open request, iterator, active camera, latest result and a resume label. When
 * resumed, it saves the incoming result, marks itself as resuming and calls back into
 * retrieveActiveCamera with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestOpen
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetrieveActiveCameraContinuation(val manager: PruningCamera2DeviceManager, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var cameraId: String? = null
    var request: RequestOpen? = null
    var cameraIterator: Iterator<*>? = null
    var activeCamera: ActiveCamera? = null
    var result: Any? = null
    /**
     * Resume label, and its sign bit is set while a resumption is in progress.
     */
    var state: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Keep the raw result value, as the suspending caller reads it unboxed.
        this.result = obj.value
        // The sign bit tells the re-entered function that this is a resumption rather than a fresh
        // call. It then clears the bit and reads the remaining bits as its resume point.
        this.state = this.state or Integer.MIN_VALUE
        // Both regular arguments are passed as null, so the resumed call relies on the fields
        // saved here.
        return (manager::retrieveActiveCamera as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
