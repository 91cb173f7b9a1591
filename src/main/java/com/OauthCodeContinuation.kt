/*
 * Keeps the state of a suspended getValidOauth2Code call on the authentication repository: a saved
 * string, a saved object, the last result and a label. Each resume stores the result, flags the
 * label and calls getValidOauth2Code again with null, false and itself, returning that call's
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OauthCodeContinuation(@JvmField val repository: AuthenticationRepositoryImpl,
							continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var savedString: String? = null
	@JvmField var savedObject: Any? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	/**
	 * This declares the HTTP status exception for Java callers, since Kotlin itself has no checked
	 * exceptions.
	 */
	@Throws(PlexureUnexpectedHttpStatusException::class)
	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		return (repository::getValidOauth2Code as (Any?, Any?, Continuation<Any?>) -> Any?)(null, false, this)
	}
}
