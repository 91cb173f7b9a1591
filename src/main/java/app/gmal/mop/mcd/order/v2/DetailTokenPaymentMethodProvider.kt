/*
 * Looks up the wallet module at each invocation and returns its detail-token payment method, or
 * null when the app has no wallet module.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.Wallet

class DetailTokenPaymentMethodProvider(
    private val app: GmalMopApplication,
) : () -> DetailTokenPaymentMethod? {
    override fun invoke(): DetailTokenPaymentMethod? {
        val wallet = app.moduleOrNull(Wallet.Module) ?: return null
        return wallet.detailTokenPaymentMethod
    }
}
