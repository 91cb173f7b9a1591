/*
 * Sealed set of path parameters; each one passes its parameter name to the PathParameter base and
 * returns that same string from name.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class DealDetailsPathParamsV1 (private val paramName: String) : PathParameter(paramName) {
    override val name: String
        get() = paramName

    object OfferPropositionId : DealDetailsPathParamsV1("offerPropositionId")
}
