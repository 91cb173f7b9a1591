package app.gmal.mop.mcd.wallet.internalmodels

internal data class MastercardWalletGooglePayConfigurations(
    val brands: List<String>,
    val allowedMethods: List<String>
)
