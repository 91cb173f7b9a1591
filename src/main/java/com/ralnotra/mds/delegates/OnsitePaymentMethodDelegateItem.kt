/*
 * Data for one on-site payment row: the payment, its TailState, whether it can be selected, and an
 * optional warning.
 */
package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class OnsitePaymentMethodDelegateItem(
    val onSitePayment: OnSitePayment,
    var tailState: TailState,
    val selectable: Boolean,
    val warning: String? = null
) : AdapterDelegateItem {
    /**
     * The warning is left out, so changing only the warning keeps the same id, while reassigning
     * tailState changes it.
     */
    override fun comparisonId() =
        "${OnsitePaymentMethodDelegateItem::class.java.simpleName}${onSitePayment}${tailState}$selectable"

    enum class TailState {
        None,
        Selected,
        Editing
    }
}
