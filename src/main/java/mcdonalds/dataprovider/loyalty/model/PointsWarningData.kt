/*
 * Holds points due to expire for one loyalty id, plus an expire-soon flag.
 */
package mcdonalds.dataprovider.loyalty.model

import java.util.Date

data class PointsWarningData(override val expire: Date, val loyaltyId: Int, override val points: Int, val willExpireSoon: Boolean): ExpiryPoint
