/*
 * Filters DealsType values: All accepts each one, while Tag, Points and Active pass
 * DealsType.matches a predicate over an offer's tags or requirements.
 */
package mcdonalds.dataprovider.loyalty.model

import mcdonalds.dataprovider.loyalty.OfferRequirementService

sealed class OfferFilterType {
    class All: OfferFilterType()
    class Points: OfferFilterType()
    data class Tag(val tag: String): OfferFilterType()
    class Active: OfferFilterType() {
        /**
         * This service is read when an Active filter is constructed, and it passes an offer only
         * if the service reports all of that offer's requirements fulfilled.
         */
        val service = OfferRequirementService.instance
    }

    fun filter(dealsType: DealsType): Boolean {
        return when (this) {
            is All -> true
            is Tag -> dealsType.matches { it.tags?.contains(tag) == true }
            is Points -> dealsType.matches { offer -> offer.requirements.any { it is OfferRequirement.PointCost } }
            is Active -> dealsType.matches { offer ->
                offer.requirements.all { service.isFulfilled(it) }
            }
        }
    }
}
