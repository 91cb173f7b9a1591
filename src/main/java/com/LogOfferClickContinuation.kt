/*
 * Keeps the state of a suspended ActivityRepositoryImpl.logOfferClick call and resumes it:
 * invokeSuspend stores the incoming result, marks the label, then calls logOfferClick again with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.activity.ActivityRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended ActivityRepositoryImpl.logOfferClick call
class LogOfferClickContinuation(
	@JvmField val repository: ActivityRepositoryImpl,
	continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
	@JvmField var savedInt: Int = 0
	@JvmField var savedFirst: Any? = null
	@JvmField var savedSecond: Any? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// Or-ing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
		// unchanged.
		this.label = this.label or Int.MIN_VALUE
		// Re-enters logOfferClick with this continuation to resume it
		val logOfferClick: suspend ActivityRepositoryImpl.(Int, Nothing) -> Any? = ActivityRepositoryImpl::logOfferClick
		// The value logOfferClick returns is passed straight back to the caller of invokeSuspend.
		return (logOfferClick as (ActivityRepositoryImpl, Int, Any?, Continuation<Any?>) -> Any?)(repository, 0, null, this)
	}
}
