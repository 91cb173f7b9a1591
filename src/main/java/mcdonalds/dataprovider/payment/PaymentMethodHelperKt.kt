/*
 * Holds extension functions that pick warning texts for an OnSitePayment from string resources by
 * its type; JvmName fixes the Java class name.
 */
@file:JvmName("PaymentMethodHelperKt")

package mcdonalds.dataprovider.payment

import android.content.res.Resources
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import mcdonalds.dataprovider.R

/**
 * Cash and Card get their large-order warning strings, and any other type falls back to the
 * payment's own name.
 */
fun OnSitePayment.getOnSitePaymentLargeOrderWarning(resources: Resources): String {
    return when (type) {
        PaymentMethodType.Cash -> resources.getString(R.string.payment_methods_cash_payment_large_order_warning_message)
        PaymentMethodType.Card -> resources.getString(R.string.payment_methods_card_payment_large_order_warning_message)
        else -> name
    }
}

/**
 * Only Cash has a tax warning; every other type gets null.
 */
fun OnSitePayment.getTaxWarning(resources: Resources): String? {
    return when (type) {
        PaymentMethodType.Cash -> resources.getString(R.string.payment_methods_cash_payment_increased_tax_warning_message)
        else -> null
    }
}
