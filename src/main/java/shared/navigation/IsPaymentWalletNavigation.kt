/*
 * Declares an exception whose catcher reads the paymentWallet boolean flag.
 */
package shared.navigation

class IsPaymentWalletNavigation(
    value: String,
    val paymentWallet: Boolean
) : Exception()
