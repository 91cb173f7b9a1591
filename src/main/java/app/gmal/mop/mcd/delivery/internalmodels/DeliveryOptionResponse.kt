/*
 * Describes a delivery-options payload for kotlinx.serialization: a list of options, each tying a
 * quote to a store with time estimates, an optional time range and optional fees.
 */
package app.gmal.mop.mcd.delivery.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionResponse(
    val options: List<Option>
) {
    /**
     * Properties without defaults (dspId, quoteId, store and both required minute estimates) must
     * appear in the input, or decoding throws; the rest decode to null when absent.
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
        val estimatedLargeOrderDeliveryTimeMinutes: Int,
        val estimatedDeliveryTimeRangeMinutes: EstimatedPickupRange? = null,
        val fees: List<Fees>? = null,
        val dspDisplayName: String? = null,
    ) {
        @Serializable
        data class Store(
            val mcdStoreId: String,
            val isTransitionWindowActive: Boolean? = null
        )

        /**
         * Either bound may be missing from the input and then reads as null.
         */
        @Serializable
        data class EstimatedPickupRange(
            val from: Int? = null,
            val to: Int? = null
        )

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
