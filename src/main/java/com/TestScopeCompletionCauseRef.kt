/*
 * Function object that returns a test scope's completion cause, or null.
 */
package com

import kotlinx.coroutines.test.TestScopeImpl

object TestScopeCompletionCauseRef : (TestScopeImpl) -> Throwable? {
    override fun invoke(scope: TestScopeImpl): Throwable? = scope.tryGetCompletionCause()
}
