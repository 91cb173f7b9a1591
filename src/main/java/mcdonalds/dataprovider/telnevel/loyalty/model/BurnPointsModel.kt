/*
 * Holds the parameters of one request to spend loyalty points; each new instance gets a random
 * UUID as its transaction id unless one is given.
 */
package mcdonalds.dataprovider.telnevel.loyalty.model

import java.util.UUID

data class BurnPointsModel(
        val pointsRequested: Int,
        val transactionId: String = UUID.randomUUID().toString(),
        val autoActivateReward: Boolean = false,
        val fillMultipleCards: Boolean = false,
        val extendedData: String? = null
)
