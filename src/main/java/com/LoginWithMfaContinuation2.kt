/*
 * Holds resumption state for AccountPlexureDataSourceImpl.loginUserWithMfa, and its untyped fields
 * keep login values across suspensions. invokeSuspend stores the result value and sets the sign
 * bit of stateFlags. It then re-enters loginUserWithMfa through a function-reference cast, passing
 * null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.account.datasources.AccountPlexureDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginWithMfaContinuation2(private val dataSource: AccountPlexureDataSourceImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var mfaToken: Any? = null
    var credentials: Any? = null
    var session: Any? = null
    var response: Any? = null
    var user: Any? = null
    var tokens: Any? = null
    var deviceInfo: Any? = null
    var resumeValue: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeValue = result.value
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return (dataSource::loginUserWithMfa as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
