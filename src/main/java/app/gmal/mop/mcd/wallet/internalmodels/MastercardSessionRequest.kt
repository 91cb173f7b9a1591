/*
 * Serializable request body that pairs a required pspId with a storeId that may be null.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class MastercardSessionRequest(val pspId: Int, val storeId: Int?)
