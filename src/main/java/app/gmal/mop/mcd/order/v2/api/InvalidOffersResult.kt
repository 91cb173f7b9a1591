/*
 * Serializable holder for a list of offer strings; a missing list decodes as empty.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

@Serializable
data class InvalidOffersResult(val invalidOfferList: List<String> = emptyList())
