/*
 * Declares offerPropositionId as the only path parameter in a sealed PathParameter hierarchy.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class DealstackOfferPathParamsV1(override val name: String) : PathParameter(name) {
    object OfferPropositionId : DealstackOfferPathParamsV1("offerPropositionId")
}
