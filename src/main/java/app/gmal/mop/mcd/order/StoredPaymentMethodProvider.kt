/*
 * Returns the Wallet module's stored payment method, or null when moduleOrNull finds no Wallet, so
 * the wallet stays optional.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.Wallet

internal class StoredPaymentMethodProvider(
    private val app: GmalMopApplication
) : () -> StoredPaymentMethod? {
    override fun invoke(): StoredPaymentMethod? {
        val wallet = app.moduleOrNull(Wallet)
        return wallet?.storedPaymentMethod
    }
}
