/*
 * Encodes a restaurant id, point of distribution and eating location as one zero-padded check-in
 * string, or returns null for drive-thru pods.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution

class CheckInDataBuilder(
    val restaurantId: Int,
    val locationId: String?,
    val pod: PointOfDistribution,
    val eatingLocation: EatingLocation
) {
    /**
     * Example: restaurant 42 with a counter pod of type id 3, eating in, gives
     * "0000000042"+"03"+"0"+"00"+"1"; padStart never truncates, so longer values make the string
     * longer.
     */
    fun build(): String? =
        if (pod.type == PodType.DRIVE_THRU) null else
            restaurantId.toString().padStart(10, '0') +
                    pod.type.id.toString().padStart(2, '0') +
                    when (pod.type) {
                        // Table service and curbside pods then append locationId padded to two
                        // chars and throw if it is null; other pods append "00".
                        PodType.COUNTER -> '0'
                        else -> '1'
                    } +
                    (if (pod.type == PodType.TABLE_SERVICE || pod.type == PodType.CURBSIDE)
                        requireNotNull(locationId).padStart(2, '0') else
                        '0'.toString().padStart(2, '0')) +
                                (when (eatingLocation) {
                                    EatingLocation.EatIn -> SaleType.EatIn
                                    EatingLocation.TakeOut -> SaleType.TakeOut
                                    EatingLocation.Delivery -> SaleType.Delivery
                                })

    object SaleType {
        const val EatIn = '1'
        const val TakeOut = '2'
        const val Delivery = '3'
    }
}
