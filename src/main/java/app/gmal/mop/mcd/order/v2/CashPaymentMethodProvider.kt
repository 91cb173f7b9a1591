/*
 * Reads the cash payment method from the wallet module on each call, giving null when the app has
 * no wallet module.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.wallet.CashPaymentMethod
import app.gmal.mop.mcd.wallet.Wallet

class CashPaymentMethodProvider(
    private val app: GmalMopApplication,
) : () -> CashPaymentMethod? {
    override fun invoke(): CashPaymentMethod? {
        return app.moduleOrNull(Wallet.Module)?.cashPaymentMethod
    }
}
