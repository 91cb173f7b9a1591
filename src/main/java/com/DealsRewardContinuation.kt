/*
 * Returns the repository's hasActiveReward result for the argument zero.
 */
package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

private suspend fun DealsRewardContinuation(impl: DealsRepositoryImpl): Any? = impl.hasActiveReward(0)
