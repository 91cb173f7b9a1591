/*
 * Models the available-payment-methods payload as nested kotlinx.serialization classes: methods,
 * their input details, and each detail's selectable id/name items.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

/**
 * An absent paymentMethods decodes to an empty list, but an explicit JSON null stays null, so
 * readers must handle both.
 */
@Serializable
data class AdyenAvailablePaymentMethods(
    val paymentMethods: List<AdyenAvailablePaymentMethod>? = emptyList(),
) {

    /**
     * Decoding fails if name or type is missing; supportsRecurring falls back to false.
     */
    @Serializable
    data class AdyenAvailablePaymentMethod(
        val name: String,
        val type: PaymentMethodType,
        val supportsRecurring: Boolean = false,
        val brands: List<String>? = emptyList(),
        val details: List<AdyenDetail>? = emptyList(),
    ) {

        @Serializable
        data class AdyenDetail(
            val key: String,
            val type: String,
            val optional: Boolean = false,
            val items: List<IssuerWrapper>? = emptyList(),
        ) {

            @Serializable
            data class IssuerWrapper(
                val id: String,
                val name: String,
            )
        }
    }
}
