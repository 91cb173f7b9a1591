/*
 * Runs a coroutine test body through runTestCoroutineLegacy. It turns a millisecond count into the
 * timeout Duration and pairs the test scope with a DeferredActionRunner built from both scopes and
 * the code 28.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.test.runTestCoroutineLegacy

suspend fun CoroutineScope.legacyTestRunner(
    delayMillis: Long,
    testScope: TestScopeImpl,
    testBody: suspend TestScope.() -> Unit,
    testScopeOwner: TestScope,
) {
    val timeout = delayMillis.toDuration(DurationUnit.MILLISECONDS)
    val deferredActionRunner = DeferredActionRunner(testScopeOwner, testScope, 28)
    runTestCoroutineLegacy(
        testScope,
        timeout,
        LegacyCompletionHandler.INSTANCE,
        testBody,
        deferredActionRunner,
    )
}
