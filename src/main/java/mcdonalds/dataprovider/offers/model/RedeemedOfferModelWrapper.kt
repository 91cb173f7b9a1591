/*
 * Describes one redeemed offer by its ids, title, start and end dates, redemption date, burnt flag
 * and nullable burn date.
 */
package mcdonalds.dataprovider.offers.model

import java.util.Date

interface RedeemedOfferModelWrapper {
    val offerId: String
    val offerInstanceId: String
    val redemptionDate: Date
    val burnDate: Date?
    val burnt: Boolean
    val title: String
    val startDate: Date
    val endDate: Date
}
