package mcdonalds.dataprovider.payment.model

/**
 * A stored payment of the wallet with the status its payment provider gave it
 * (app.gmal.mop.mcd.wallet.StorePaymentMethodStatus names the statuses).
 */
data class WalletPayment(
    val walletId: String,
    val pspStatus: String
)
