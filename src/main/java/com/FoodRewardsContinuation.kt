/*
 * Fetches food rewards from the repository, passing null to getFoodRewards.
 */
package com

import com.ralnotra.repository.c3deals.C3DealsRepositoryImpl

class FoodRewardsContinuation(private val repository: C3DealsRepositoryImpl) {

    suspend operator fun invoke(): Any? = repository.getFoodRewards(null)
}
