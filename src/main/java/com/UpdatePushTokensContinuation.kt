/*
 * Awaits the account initialization strategy's updatePushTokens with false, returning its result.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl

suspend fun UpdatePushTokensContinuation(strategy: InitializationAccountStrategyImpl) =
    strategy.updatePushTokens(false)
