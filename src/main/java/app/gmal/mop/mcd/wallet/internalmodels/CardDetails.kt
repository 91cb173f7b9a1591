/*
 * Holds optional bin, lastFour and brand strings; any field missing from serialized input decodes
 * as null.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class CardDetails(
    val bin: String? = null,
    val lastFour: String? = null,
    val brand: String? = null
)
