/*
 * Carries the suspended state of a mokkery SuperCallAnswer call. When resumed, it records the
 * outcome, sets the sign bit of resultFlags and calls the answer again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import dev.mokkery.internal.answering.SuperCallAnswer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuperCallAnswerContinuation(
    private val answer: SuperCallAnswer,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedState: Any? = null
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return answer.call(null, this)
    }
}
