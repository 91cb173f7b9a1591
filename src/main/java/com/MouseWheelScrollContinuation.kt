/*
 * Keeps the state of a suspended dispatchMouseWheelScroll call: a scrolling logic, a float
 * reference, a saved float, the last resume result and a label. On resume it records the result,
 * flags the label and calls dispatchMouseWheelScroll again on the same logic, returning whatever
 * that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class MouseWheelScrollContinuation(@JvmField val logic: MouseWheelScrollingLogic,
									continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var scrollingLogic: ScrollingLogic? = null
	@JvmField var floatRef: Ref.FloatRef? = null
	@JvmField var savedFloat: Float = 0f
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		// The null and zero arguments carry no scroll data. The only values this object holds for
		// the resumed call are its own fields.
		return logic.dispatchMouseWheelScroll(null, null, 0.0f, 0.0f, this)
	}
}
