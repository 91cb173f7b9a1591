/*
 * Holds one offer filter for the OfferFilter interface: its id, text, optional image URL, filter
 * types, and a combining condition that defaults to ALL.
 */
package mcdonalds.dataprovider.section.deal

import androidx.annotation.Keep
import mcdonalds.dataprovider.loyalty.model.OfferFilter
import mcdonalds.dataprovider.loyalty.model.OfferFilterType

@Keep
data class RCOfferFilter(

    override val id: String,

    override val text: String,

    override val imageUrl: String?,

    override val types: List<OfferFilterType>,

    override val condition: OfferFilter.Condition = OfferFilter.Condition.ALL

) : OfferFilter
