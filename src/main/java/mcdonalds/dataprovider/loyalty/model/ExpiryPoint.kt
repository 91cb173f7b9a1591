/*
 * Describes a number of points and the date they expire.
 */
package mcdonalds.dataprovider.loyalty.model

import java.util.Date

interface ExpiryPoint {
    val points: Int
    val expire: Date
}
