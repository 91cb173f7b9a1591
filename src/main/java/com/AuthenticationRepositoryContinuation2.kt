@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class AuthenticationRepositoryContinuation2(
    val repository: AuthenticationRepositoryImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var flag: Boolean = false
    var firstSaved: Any? = null
    var mutex: Mutex? = null
    var secondSaved: Any? = null
    var savedNumber: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so regenerateActivityToken continues from label with the
        // mutex, flag and saved values held in this frame.
        label = label or Int.MIN_VALUE
        return (repository::regenerateActivityToken as (Any?, Continuation<Any?>) -> Any?)(false, this)
    }
}
