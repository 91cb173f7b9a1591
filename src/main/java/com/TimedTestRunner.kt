/*
 * Runs a coroutine test body under a time limit and reports the failures it gathers. invoke starts
 * the body undispatched on the test scope, launches a runner job in the supplied background scope,
 * then waits on a join lambda inside withTimeout. Two Ref cells are shared with that lambda to
 * record failures, and the timeout handler and finally block read them afterwards. The finally
 * block cancels the test's background scope, drains the scheduler and leaves the scope before
 * rethrowing.
 */
package com

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.test.throwAll

class TimedTestRunner(
    val timeout: Duration,
    val block: suspend CoroutineScope.() -> Unit,
    val testScope: TestScope,
    val testScopeImpl: TestScopeImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(backgroundScope: CoroutineScope) {
        val testHelper = TestScopeSettings()

        // UNDISPATCHED runs the body on the current thread up to its first suspension before start
        // returns.
        testScopeImpl.start(
            CoroutineStart.UNDISPATCHED,
            testScopeImpl,
            TextSelectionHandleJob(block, testHelper, null, 3)
        )

        val mainFailure = Ref.ObjectRef<Throwable>()
        val completionFailure = Ref.ObjectRef<Throwable>()
        val testJob = backgroundScope.launch(
            context = CoroutineName(name = "kotlinx.coroutines.test runner"),
            block = TestRunnerBlock(testScope, null, 27)
        )

        try {
            try {
                withTimeout(
                    timeout,
                    TestScopeJoinLambda(
                        testScopeImpl,
                        testJob,
                        timeout,
                        testHelper,
                        mainFailure,
                        completionFailure,
                        null
                    )
                )
            } catch (e: TimeoutCancellationException) {
                // On timeout, wait for the test body to finish before reporting its failure.
                testScopeImpl.join()
                val completion = testScopeImpl.getCompletionExceptionOrNull()
                // The completion failure is attached only when it differs from the one already
                // recorded in completionFailure.
                if (completion != null && completion != completionFailure.element) {
                    mainFailure.element!!.addSuppressed(completion)
                }
                testJob.cancelAndJoin()
            }
        } finally {
            // Background work is cancelled before draining, so the scheduler does not keep running
            // it.
            testScope.backgroundScope.cancel()
            testScope.testScheduler.advanceUntilIdleOr(DefaultValueProvider(12))

            var finalException = testScopeImpl.leave()
            // The main failure takes priority, and the scope's completion failure is used only
            // when no main failure was recorded.
            val overallFailure = if (mainFailure.element != null) mainFailure.element else testScopeImpl.getCompletionExceptionOrNull()

            throwAll(overallFailure, finalException)
        }
    }
}
