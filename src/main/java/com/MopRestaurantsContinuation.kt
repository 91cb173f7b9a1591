/*
 * Carries the suspended state of getMopRestaurants on the restaurant provider: one saved Boolean,
 * the latest resume result and a label. Each resume records the result, flags the label and
 * reenters getMopRestaurants with itself as the continuation, passing that call's return value
 * straight back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.mop.providers.MopRestaurantProviderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MopRestaurantsContinuation(@JvmField val provider: MopRestaurantProviderImpl,
								 continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var savedFlag: Boolean = false
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		// The whole Result object is stored here, not only its raw value.
		this.result = result
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		return (this@MopRestaurantsContinuation.provider::getMopRestaurants as (Continuation<Any?>) -> Any?)(this)
	}
}
