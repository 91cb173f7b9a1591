/*
 * Returns the Wallet module's detail-token payment method, or null when moduleOrNull yields no
 * Wallet, keeping the wallet optional.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.Wallet

internal class DetailTokenPaymentMethodProvider(
    private val app: GmalMopApplication
) : () -> DetailTokenPaymentMethod? {
    override fun invoke(): DetailTokenPaymentMethod? {
        val wallet = app.moduleOrNull(Wallet)
        return wallet?.detailTokenPaymentMethod
    }
}
