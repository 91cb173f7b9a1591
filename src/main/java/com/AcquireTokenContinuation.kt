@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.core.acquireToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * The [Continuation] of a [Mutex]'s acquireToken suspend function.
 */
class AcquireTokenContinuation(
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    // This needs to immediately delegate back into the acquireToken function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw result, which may hold a failure instead of a value, before re-entering.
        this.result = result.value
        // Setting the sign bit keeps the lower state bits intact.
        stateBits = stateBits or Int.MIN_VALUE
        // acquireToken is called with a null receiver and with this continuation, which holds the
        // stored result.
        return (Mutex::acquireToken as (Mutex?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
