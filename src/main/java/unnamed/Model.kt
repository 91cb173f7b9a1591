/*
 * Maps a catalog item to analytics values with quantity 1, a rounded price and the group id as
 * text.
 */
package unnamed

import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.round

fun RestaurantCatalogItem.analyticsValues() = AnalyticsValues(
    id = id,
    name = name,
    price = price.round(),
    quantity = 1,
    groupId = groupId?.toString(),
    groupName = groupName
)
