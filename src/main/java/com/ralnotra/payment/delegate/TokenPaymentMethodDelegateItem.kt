/*
 * Wraps one token payment method with its display data as a list item; comparisonId joins the
 * method, tail state, selectable flag and image URL, so name and json never change it.
 */
package com.ralnotra.payment.delegate

import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class TokenPaymentMethodDelegateItem(
    val imageUrl: String? = null,
    val name: String? = null,
    val tokenPaymentMethod: TokenPaymentMethod,
    var tailState: TailState,
    val selectable: Boolean,
    val json: String?
) : AdapterDelegateItem {
    /**
     * tailState is a var, so setting it changes both the comparisonId and data-class equality.
     */
    enum class TailState {
        None,
        Selected,
        Editing
    }

    override fun comparisonId(): String =
        "$tokenPaymentMethod$tailState$selectable$imageUrl"
}
