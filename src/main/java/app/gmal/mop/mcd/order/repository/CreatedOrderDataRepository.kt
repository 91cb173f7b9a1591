/*
 * Declares two conversions of a created order: one builds a full order state and one builds only
 * its values, both resolving products through the given restaurant catalog repository.
 */
package app.gmal.mop.mcd.order.repository

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

interface CreatedOrderDataRepository {
    fun CreatedOrderDataV2.createOrderState(
        channelName: String?,
        repository: RestaurantCatalogRepository,
    ): OrderState

    fun CreatedOrderDataV2.toOrderValues(repository: RestaurantCatalogRepository): OrderValues
}
