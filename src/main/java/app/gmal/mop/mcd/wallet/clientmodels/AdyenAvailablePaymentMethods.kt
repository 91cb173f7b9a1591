/*
 * Serializable models for an Adyen payment-method list, nested as methods, then each method's
 * detail fields, then the id-and-name items a detail lists.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import kotlinx.serialization.Serializable

/**
 * Omitted list fields here and below decode to empty lists, but an explicit JSON null stays null,
 * so readers must handle both.
 */
@Serializable
data class AdyenAvailablePaymentMethods(
    val paymentMethods: List<AdyenAvailablePaymentMethod>? = emptyList()
) {

    @Serializable
    data class AdyenAvailablePaymentMethod(
        val name: String,
        val type: PaymentMethodType,
        val supportsRecurring: Boolean = false,
        val brands: List<String>? = emptyList(),
        val details: List<AdyenDetail>? = emptyList()
    ) {

        @Serializable
        data class AdyenDetail(
            val key: String,
            val type: String,
            val optional: Boolean = false,
            val items: List<IssuerWrapper>? = emptyList()
        ) {
            @Serializable
            data class IssuerWrapper(
                val id: String,
                val name: String
            )
        }
    }
}
