/*
 * Packs five payment lists and the selected method into a single Quintuple in argument order. Null
 * lists and a null selection pass through as they are, which suits callers that combine several
 * sources into one value.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import mcdonalds.dataprovider.tuple.Quintuple

class PaymentMethodsCombiner {
    suspend operator fun invoke(
        cashAndVouchers: List<Any?>?,
        cardsAndWallets: List<Any?>?,
        cards: List<Any?>?,
        wallets: List<Any?>?,
        selectedPaymentMethod: SelectedPaymentMethod?,
    ): Quintuple<List<Any?>?, List<Any?>?, List<Any?>?, List<Any?>?, SelectedPaymentMethod?> =
        Quintuple(cashAndVouchers, cardsAndWallets, cards, wallets, selectedPaymentMethod)
}
