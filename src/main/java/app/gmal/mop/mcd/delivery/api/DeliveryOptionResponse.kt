/*
 * Models a delivery-options payload for kotlinx.serialization: a list of quotes, each tied to a
 * store and optionally carrying fees. Properties with defaults become null when absent.
 */
package app.gmal.mop.mcd.delivery.api

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionResponse(
    val options: List<Option>
) {

    /**
     * dspId, quoteId, store and estimatedDeliveryTimeMinutes have no default, so decoding fails if
     * any is missing.
     */
    @Serializable
    data class Option(
        val dspId: String,
        val quoteId: String,
        val store: Store,
        val expiresAt: String? = null,
        val createdAt: String? = null,
        val estimatedPickupTimeMinutes: Int? = null,
        val estimatedDeliveryTimeMinutes: Int,
        val fees: List<Fees>? = null,
        val dspDisplayName: String? = null,
    ) {
        @Serializable
        data class Store(
            val mcdStoreId: String, val isTransitionWindowActive: Boolean? = null
        )

        /**
         * Every property defaults to null, so an empty object still decodes.
         */
        @Serializable
        data class Fees(
            val value: Double? = null,
            val plu: Long? = null,
            val code: Int? = null,
            val title: String? = null,
            val chargedTo: String? = null,
            val minThreshold: Double? = null,
            val maxThreshold: Double? = null,
            val percentage: Double? = null,
            val ownedBy: String? = null
        )
    }
}
