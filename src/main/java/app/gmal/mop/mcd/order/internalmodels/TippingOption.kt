/*
 * Holds one tip choice: its amount type, optional display texts and validation value.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType

data class TippingOption(
    val type: TippingAmountType,
    val title: String? = null,
    val description: String? = null,
    val validationValue: Int
)
