/*
 * Holds the suspended state of a call to asC3UpdateProfileResponse and restarts that call when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.converters.asC3UpdateProfileResponse
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateProfileContinuation2(uSimpleContinuation : kotlin.coroutines.Continuation<kotlin.Any?>?) : ContinuationImpl(uSimpleContinuation) {
	var result: Any? = null
	var label = 0
	var firstArg : Any? = null
	var secondArg : Any? = null
	@Throws(KmmException::class)
	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result.value
		// ORing with Int.MIN_VALUE sets the sign bit and keeps the lower bits of label unchanged.
		this.label = this.label or Int.MIN_VALUE
		// The receiver passed is null, and this continuation is handed over so the call can
		// suspend and resume through it.
		return (HttpResponse::asC3UpdateProfileResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
	}
}
