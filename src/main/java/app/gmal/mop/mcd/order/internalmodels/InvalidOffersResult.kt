/*
 * Serializable result listing invalid offer strings; a missing list decodes as empty.
 */
package app.gmal.mop.mcd.order.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class InvalidOffersResult(
        val invalidOfferList: List<String> = emptyList(),
)
