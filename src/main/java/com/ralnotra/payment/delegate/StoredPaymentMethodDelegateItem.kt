/*
 * Holds the display fields and status flags for one stored payment method row in a delegate
 * adapter list.
 */
package com.ralnotra.payment.delegate

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class StoredPaymentMethodDelegateItem(
        val name: String,
        val imageUrl: String? = null,
        val storedPaymentMethod: StoredPaymentMethod,
        var tailState: TailState,
        val selectable: Boolean,
        val brand: String?,
        val isAvailable: Boolean,
        val isExpired: Boolean,
        val isCorrupt: Boolean

) : AdapterDelegateItem {

    enum class TailState {
        None, Remove, Selected, Warning, Corrupt
    }

    override fun comparisonId(): String {
        // The fields are joined with no separators, and a null imageUrl becomes "null": nickname
        // A, id 7, Selected, no image, true, true, false gives A7Selectednulltruetruefalse. Name,
        // brand and isExpired never affect the result.
        return storedPaymentMethod.nickName + storedPaymentMethod.storedPaymentId + tailState.name + imageUrl + selectable + isAvailable + isCorrupt
    }
}
