/*
 * Holds a payment analytics event whose domain defaults to Order unless another is given.
 */
package app.gmal.mop.analytics.clientmodel

data class PaymentEvent(
    val domain: String = ORDER_DOMAIN,
    val key: String,
    val eventParameters: Map<String, String>,
) {
    companion object {
        const val ORDER_DOMAIN = "Order"
        const val WALLET_DOMAIN = "Wallet"
    }
}
