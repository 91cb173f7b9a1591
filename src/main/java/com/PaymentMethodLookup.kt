package com

import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

/**
 * The lambdas receive the repository as an argument and keep no state, so this single object
 * serves every caller.
 */
internal object PaymentMethodLookup {
    // Lists the on-site payments for the selected payment method
    val onSitePayments: suspend (WalletRepository, SelectedPaymentMethod) -> Any? = { walletRepository, selectedPayment ->
        walletRepository.onSitePaymentList(selectedPayment.onSitePaymentMethod)
    }

    // Finds the token payment methods for the selected payment method
    val tokenPayments: suspend (WalletRepository, SelectedPaymentMethod) -> Any? = { walletRepository, selectedPayment ->
        walletRepository.findTokenPaymentMethods(selectedPayment.tokenPaymentMethod)
    }
}
