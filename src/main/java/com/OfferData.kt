/*
 * Immutable value that groups an order promotion with its remaining quantity, choice status, item
 * lists and optional validation result.
 */
package com

import app.gmal.mop.mcd.order.OrderPromotion
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel

data class OfferData(
    val orderPromotion: OrderPromotion,
    val quantityRemaining: Int,
    val allChoicesMade: Boolean,
    val productItems: List<*>,
    val eligibleItems: List<*>,
    val validationResult: OfferDetailViewModel.ValidationResult?
)
