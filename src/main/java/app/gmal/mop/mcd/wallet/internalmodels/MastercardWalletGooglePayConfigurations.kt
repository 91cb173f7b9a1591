/*
 * Plain value holder that pairs a list of brand strings with a list of allowedMethods strings.
 */
package app.gmal.mop.mcd.wallet.internalmodels

data class MastercardWalletGooglePayConfigurations(
    val brands: List<String>,
    val allowedMethods: List<String>
)
