package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType

/**
 * Stores a chosen tip as an integer amount used for validation, together with its display string
 * and its amount type.
 */
class SelectedTipping(val validationAmount: Int, val formattedAmount: String, val type: TippingAmountType)
