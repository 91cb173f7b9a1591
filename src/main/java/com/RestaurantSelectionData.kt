package com

import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * The pickup part of the checkout data: the chosen restaurant, its point of distribution, the
 * location id (table or parking spot) and the drive-thru message; all null for delivery.
 */
data class RestaurantSelectionData(
    val restaurant: MopRestaurant?,
    val pointOfDistribution: PointOfDistribution?,
    val selectedLocationId: String?,
    val driveThruArriveMessage: DriveThruArriveMessage?,
)
