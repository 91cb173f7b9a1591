/*
 * Suspends on the repository's getInitialPoints and returns its result unchanged.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

suspend fun loadInitialPoints(repository: DealsRepositoryImpl) = repository.getInitialPoints()
