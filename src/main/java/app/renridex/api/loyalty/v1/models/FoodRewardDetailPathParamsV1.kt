/*
 * Names the path parameters of the food reward detail endpoint; name returns the string each
 * object passes to PathParameter.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class FoodRewardDetailPathParamsV1(private val pathName: String) : PathParameter(pathName) {
    override val name: String
        get() = pathName

    object OfferPropositionId : FoodRewardDetailPathParamsV1("offerPropositionId")
}
