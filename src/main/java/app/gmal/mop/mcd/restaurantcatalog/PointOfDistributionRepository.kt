/*
 * Declares a source that lists the available points of distribution.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface PointOfDistributionRepository {
    fun findPointsOfDistribution(): List<PointOfDistribution>
}
