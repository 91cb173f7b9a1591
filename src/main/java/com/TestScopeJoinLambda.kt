/*
 * A suspending body that waits for a test scope to finish and then cancels a job. It first
 * registers a TestScopeCompletionHandler, built from the scope, timeout, settings and both refs,
 * on the running coroutine's job. That handler fires as soon as this coroutine starts cancelling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.test.TestScopeImpl

class TestScopeJoinLambda(
    val testScope: TestScopeImpl,
    val job: Job,
    val timeoutMillis: Long,
    val settings: TestScopeSettings,
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.coroutineContext.job.invokeOnCompletion(onCancelling = true, handler = TestScopeCompletionHandler(testScope, timeoutMillis, settings, firstRef,
            secondRef
        ))
        // The job is cancelled and joined only after testScope has completed.
        testScope.join()
        job.cancelAndJoin()
    }
}
