/*
 * Suspends while the account initialization strategy fetches and validates its tag values, and
 * passes on any exception it throws.
 */
package com

import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl

internal suspend fun InitializationAccountStrategyImpl.TagValuesContinuation() {
    fetchAndValidateTagValues()
}
