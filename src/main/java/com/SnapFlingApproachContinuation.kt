/*
 * Keeps the state of a suspended tryApproach call on the snap fling behavior: only the last raw
 * result and a label. On resume it stores the value, flags the label and calls tryApproach again
 * with null and zero arguments and itself, returning that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingApproachContinuation(@JvmField val behavior: SnapFlingBehavior, continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result.value
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		return behavior.tryApproach(null, 0.0f, 0.0f, null, this)
	}
}
