/*
 * Resumes a suspended HttpStatement.cleanup call. It stores the incoming result, sets the sign bit
 * of label and calls cleanup again with null and this object, whose job and saved fields are left
 * as they were.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableJob

/**
 * Coroutine continuation for HttpStatement.cleanup.
 */
class HttpStatementCleanupContinuation(
    val statement: HttpStatement,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedObject: Any? = null
    var secondSavedObject: Any? = null
    var job: CompletableJob? = null
    var thirdSavedObject: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resuming this continuation.
        label = label or Int.MIN_VALUE
        // Whatever cleanup returns, including a suspension marker, is passed straight back to the
        // caller.
        return (statement::cleanup as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
