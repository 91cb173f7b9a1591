/*
 * Suspending wrapper that returns the repository's hasReachedCloseToLimitThreshold result.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

suspend fun DealsRepositoryImpl.hasReachedCloseToLimitContinuation() = hasReachedCloseToLimitThreshold()
