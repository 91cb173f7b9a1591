/*
 * Outcome of a bag operation; MaxLimitExceeded carries the allowed limit and the current quantity.
 */
package com.ralnotra.repository.bag.models

sealed class BagOperationResult {
    data object Success : BagOperationResult()
    data object DuplicatePromotionError : BagOperationResult()
    data class MaxLimitExceeded(val limit: Int, val currentQuantity: Int) : BagOperationResult()

    data object MissingItemInBag : BagOperationResult()
}
