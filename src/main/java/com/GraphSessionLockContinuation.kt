/*
 * Keeps the token and progress of GraphSessionLock's use call while it is suspended, as a
 * coroutine continuation frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.core.Token
import androidx.camera.camera2.pipe.internal.GraphSessionLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GraphSessionLockContinuation(
    @JvmField val sessionLock: GraphSessionLock,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var token: Token? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The resume flag is set on label itself, and the sign bit marks the frame as resumed.
        this.label = this.label or Int.MIN_VALUE
        // use is re-entered through _access$use with this frame passed last, so it resumes at the
        // saved label.
        return GraphSessionLock.`_access$use`(this.sessionLock, null, null, this)
    }
}
