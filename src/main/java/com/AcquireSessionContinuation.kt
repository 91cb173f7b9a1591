/*
 * Resumption object for FrameGraphImpl's acquireSession. When resumed, it records the outcome,
 * flags itself as resumed and calls acquireSession again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.framegraph.FrameGraphImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The [Continuation] of [FrameGraphImpl]'s acquireSession suspend function.
 */
class AcquireSessionContinuation(
    @JvmField val frameGraphImpl: FrameGraphImpl,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    @JvmField
    var savedFrameGraph: FrameGraphImpl? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    // This needs to immediately delegate back into the acquireSession function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw outcome, which is either the value or a failure wrapper, so the re-entered
        // call can read it.
        this.result = result.value
        // Sets only the sign bit, so the low bits that mark the resume point stay unchanged.
        stateBits = stateBits or Int.MIN_VALUE
        // On the JVM a suspend function takes its continuation as a trailing parameter, and this
        // cast exposes that form.
        return (FrameGraphImpl::acquireSession as (FrameGraphImpl, Continuation<Any?>) -> Any?)
            .invoke(frameGraphImpl, this)
    }
}
