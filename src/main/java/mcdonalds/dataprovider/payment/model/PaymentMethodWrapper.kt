/*
 * Wraps an optional stored payment method and derives its image URL.
 */
package mcdonalds.dataprovider.payment.model

import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import mcdonalds.dataprovider.payment.PaymentMethodHelper

data class PaymentMethodWrapper(
        val storedPaymentMethod: StoredPaymentMethod? = null
) {

    /**
     * Set once at construction and left out of equals and copy. It is null when there is no stored
     * method or no variant.
     */
    val imageUrl = storedPaymentMethod?.paymentMethodVariant?.let { PaymentMethodHelper().getImageUrl(it) }
}
