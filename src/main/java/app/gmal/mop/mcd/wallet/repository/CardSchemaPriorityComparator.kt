package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse.Response

/**
 * Orders stored payments for the debit-first wallet: debit cards before every other payment.
 * sortedWith is stable, so payments of the same priority keep their original order.
 */
internal class CardSchemaPriorityComparator : Comparator<Response.StoredPayment> {
    override fun compare(a: Response.StoredPayment, b: Response.StoredPayment): Int =
        priority(a).compareTo(priority(b))

    private fun priority(payment: Response.StoredPayment): Int =
        if (payment.card?.fundingSource.equals(DEBIT, ignoreCase = true)) 0 else 1

    private companion object {
        const val DEBIT = "Debit"
    }
}
