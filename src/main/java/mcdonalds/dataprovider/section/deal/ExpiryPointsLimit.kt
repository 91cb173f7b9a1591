/*
 * Trims an expiry point list to its first maxRows entries.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.loyalty.model.ExpiryPoint

internal class ExpiryPointsLimit(private val maxRows: Int) :
        (List<ExpiryPoint>) -> List<ExpiryPoint> {

    override fun invoke(it: List<ExpiryPoint>): List<ExpiryPoint> {
        // Five points with maxRows 3 yield the first three, and shorter lists are returned as is.
        return if (maxRows < it.size) {
            it.subList(0, maxRows)
        } else {
            it
        }
    }
}
