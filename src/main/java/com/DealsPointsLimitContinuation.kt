/*
 * Suspending shortcut that returns hasReachedPointsLimit's result on the repository.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

suspend fun DealsRepositoryImpl.checkPointsLimit() = hasReachedPointsLimit()
