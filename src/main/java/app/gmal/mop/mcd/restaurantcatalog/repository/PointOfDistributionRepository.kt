/*
 * Declares the lookup of points of distribution, optionally with delivery, evaluated at a
 * scheduled time.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution

interface PointOfDistributionRepository {
    fun findPointsOfDistribution(
        includeDelivery: Boolean = false,
        scheduledTimeString: String? = null,
    ): List<PointOfDistribution>
}
