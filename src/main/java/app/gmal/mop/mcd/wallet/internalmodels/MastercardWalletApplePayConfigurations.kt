/*
 * Plain value holder that pairs a list of brand strings with a list of merchantCapabilities
 * strings.
 */
package app.gmal.mop.mcd.wallet.internalmodels

data class MastercardWalletApplePayConfigurations(
    val brands: List<String>,
    val merchantCapabilities: List<String>
)
