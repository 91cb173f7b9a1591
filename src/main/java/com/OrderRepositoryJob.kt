/*
 * Runs one of eight order or restaurant catalog operations, chosen by caseIndex, and returns its
 * result unwrapped with getOrThrow, or Unit for the two bag validations.
 */
package com

import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.OrderRepository
import mcdonalds.dataprovider.ordering.Optional

/**
 * Runs the repository call selected by [caseIndex] and unwraps its result.
 */
class OrderRepositoryJob(
    private val repository: OrderRepository,
    private val caseIndex: Int,
) {
    public suspend fun invokeSuspend(): Any? =
        when (caseIndex) {
            // Only case 0 wraps its unwrapped value in Optional before returning it.
            0 -> Optional(repository.order.latestOrderAnalyticsValues().getOrThrow())
            1 -> repository.order.getPaperBagAvailability().getOrThrow()
            2 -> repository.order.refreshOrders().getOrThrow()
            3 -> repository.restaurantCatalog.refreshProductImages().getOrThrow()
            4 -> repository.restaurantCatalog.refreshRestaurantCatalog().getOrThrow()
            5 ->
                repository.restaurantCatalog.refreshRestaurantInformation().getOrThrow()
            // Cases 6 and else discard any validation result and return Unit, and else catches
            // every index outside 0 to 6, including negatives.
            6 -> {
                repository.order.validateBagWithUserSelectedPriceType()
                Unit
            }
            else -> {
                repository.order.validateBagWithoutUserSelectedPriceType()
                Unit
            }
        }
}
