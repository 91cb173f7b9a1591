/*
 * Suspends until the deals repository returns the fetched deals.
 */
package com

import com.ralnotra.repository.deals.DealsRepositoryImpl

internal suspend fun dealsFor(repository: DealsRepositoryImpl) = repository.fetchDeals()
