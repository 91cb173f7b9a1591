/*
 * Keeps the state of a suspended CameraGraphImpl.useSession call and resumes it: invokeSuspend
 * stores the incoming result, marks the label, then calls useSession again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended CameraGraphImpl.useSession call
class UseSessionContinuation(
	@JvmField val cameraGraph: CameraGraphImpl,
	continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
	@JvmField var savedObject: Any? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
		this.label = this.label or Int.MIN_VALUE
		// Re-enters useSession with this continuation to resume it
		val useSession: suspend CameraGraphImpl.(Nothing) -> Any? = CameraGraphImpl::useSession
		// The value useSession returns is passed straight back to the caller of invokeSuspend.
		return (useSession as (CameraGraphImpl, Any?, Continuation<Any?>) -> Any?)(cameraGraph, null, this)
	}
}
