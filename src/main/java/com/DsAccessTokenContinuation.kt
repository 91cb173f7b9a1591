/*
 * Resumable frame for AuthenticationRepositoryImpl.getDsAccessToken: when a suspended call
 * resumes, invokeSuspend records the outcome and re-enters that function with this frame, always
 * passing false. The other fields hold the frame's state between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class DsAccessTokenContinuation(
    @JvmField val repository: AuthenticationRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation)
{
    @JvmField
    var flag: Boolean = false

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var spilledCount: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(AuthenticationException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // Stored before re-entry so the resumed call can read the outcome from this frame.
        this.result = result.value
        // Setting the top bit marks label as resumed, so getDsAccessToken reuses this frame
        // instead of starting a new one.
        label = label or Int.MIN_VALUE
        // Resumes the suspended token request with this continuation
        @Suppress("UNCHECKED_CAST")
        val getDsAccessToken = AuthenticationRepositoryImpl::getDsAccessToken
                as (AuthenticationRepositoryImpl, Boolean, Continuation<Any?>) -> Any?
        return getDsAccessToken(repository, false, this)
    }
}
