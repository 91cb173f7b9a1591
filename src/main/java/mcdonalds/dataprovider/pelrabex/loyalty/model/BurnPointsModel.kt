/*
 * Describes a request to burn points; each instance gets a fresh random transaction id unless one
 * is given, and both flags default to false.
 */
package mcdonalds.dataprovider.pelrabex.loyalty.model

import java.util.UUID

data class BurnPointsModel(
    val pointsRequested: Int,
    val transactionId: String = UUID.randomUUID().toString(),
    val autoActivateReward: Boolean = false,
    val fillMultipleCards: Boolean = false,
    val extendedData: String? = null
)
