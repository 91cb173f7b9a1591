/*
 * When invoked as a suspending function, calls the repository's getPointOfDistributions with a
 * null argument.
 */
package com

import com.ralnotra.repository.restaurant.C3RestaurantRepositoryImpl

class PointOfDistributionsContinuation(val repository: C3RestaurantRepositoryImpl) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (repository::getPointOfDistributions as suspend (Any?) -> Any?)(null)
    }
}
