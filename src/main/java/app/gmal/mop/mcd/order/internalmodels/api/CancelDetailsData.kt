/*
 * Three required strings describing a cancellation, serializable via kotlinx.serialization.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CancelDetailsData(
    val reason: String,
    val details: String,
    val cancellingParty: String,
)
