/*
 * Adapter list item for a selected payment method, with optional image, accessibility text and
 * type.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class SelectedPaymentMethodItem(val imageUrl: String? = null, val title: String, val accessibilityText: String? = null, val paymentMethodType: PaymentMethodType? = null, val rawPaymentMethodValue: String? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // Only title and imageUrl form the identity; a null imageUrl is appended as "null".
        return "SelectedPaymentMethodItem" + title + imageUrl
    }
}
