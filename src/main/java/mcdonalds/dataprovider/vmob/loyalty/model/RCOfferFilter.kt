/*
 * Builds an offer filter from a Gson map whose types were not bound at parse time. The required
 * id, text and filters are cast directly, while imageUrl is read with a safe cast and becomes null
 * if it is missing or not a string.
 */
package mcdonalds.dataprovider.vmob.loyalty.model

import com.google.gson.internal.LinkedTreeMap
import mcdonalds.dataprovider.loyalty.model.DealsType
import mcdonalds.dataprovider.loyalty.model.OfferFilter
import mcdonalds.dataprovider.loyalty.model.OfferFilterType

data class RCOfferFilter(
    override val id: String,
    override val text: String,
    override val imageUrl: String?,
    override val types: List<OfferFilterType>,
    override val condition: OfferFilter.Condition = OfferFilter.Condition.ALL
) : OfferFilter {
    companion object {
        /**
         * The condition is ANY only when the value equals "any"; a missing or other value gives
         * ALL.
         */
        fun from(linkedMap: LinkedTreeMap<Any, Any>): RCOfferFilter {
            return RCOfferFilter(
                id = linkedMap["id"] as String,
                text = linkedMap["text"] as String,
                imageUrl = linkedMap["imageUrl"] as? String,
                types = filterTypeFrom(linkedMap["filters"] as List<LinkedTreeMap<Any, Any>>),
                condition = if (linkedMap["condition"] == "any") OfferFilter.Condition.ANY else OfferFilter.Condition.ALL
            )
        }

        /**
         * Maps each entry by its "type": for example {type: "tag", options: {tag: "x"}} becomes
         * Tag("x"). Any unrecognised type becomes All, while a missing type fails the cast.
         */
        private fun filterTypeFrom(filters: List<LinkedTreeMap<Any, Any>>) = filters.map { linkedMap ->
            val returnType = when (linkedMap["type"] as String) {
                "active" -> OfferFilterType.Active()
                "points" -> OfferFilterType.Points()
                "tag" -> OfferFilterType.Tag(
                    (linkedMap["options"] as LinkedTreeMap<Any, Any>)["tag"] as String
                )
                else -> OfferFilterType.All()
            }

            returnType
        }
    }
}
