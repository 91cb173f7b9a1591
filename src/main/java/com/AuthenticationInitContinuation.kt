/*
 * Starts authentication on the strategy, passing null for both arguments.
 */
package com

import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategyImpl

internal suspend fun InitializationAuthenticationStrategyImpl.authenticationInitContinuation() {
    initializeAuthentication(null, null)
}
