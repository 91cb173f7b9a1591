/*
 * Returns the wallet module's stored payment method each time it is invoked, or null when the app
 * has no wallet module.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.Wallet

class StoredPaymentMethodProvider(
    private val app: GmalMopApplication,
) : () -> StoredPaymentMethod? {
    override fun invoke(): StoredPaymentMethod? {
        val wallet = app.moduleOrNull(Wallet.Module) ?: return null
        return wallet.storedPaymentMethod
    }
}
