/*
 * Holds the suspended state of a deserialize call on the Kotlinx serialization JSON extensions:
 * three saved slots, the last resume value and a label. On resume it stores the value, flags the
 * label and calls deserialize again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class JsonDeserializeContinuation(@JvmField val extensions: KotlinxSerializationJsonExtensions, continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var savedFirst: Any? = null
	@JvmField var savedSecond: Any? = null
	@JvmField var savedThird: Any? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		// The raw value is kept, which may be a failure wrapper rather than an unwrapped result.
		this.result = result.value
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		// Every other argument is null, so the resumed call has only this object's fields to work
		// from.
		return (extensions::deserialize as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
	}
}
