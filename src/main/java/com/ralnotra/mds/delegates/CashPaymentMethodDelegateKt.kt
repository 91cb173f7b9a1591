/*
 * Picks the drawable for an on-site payment: Card gets the credit-card icon, while Cash and every
 * other type get the cash icon.
 */
@file:JvmName("CashPaymentMethodDelegateKt")

package com.ralnotra.mds.delegates

import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import com.ralnotra.mds.R

internal fun getOnSitePaymentIcon(payment: OnSitePayment): Int {
    return when (payment.type) {
        PaymentMethodType.Cash -> R.drawable.ic_type_cash
        PaymentMethodType.Card -> R.drawable.ic_credit_card
        else -> R.drawable.ic_type_cash
    }
}
