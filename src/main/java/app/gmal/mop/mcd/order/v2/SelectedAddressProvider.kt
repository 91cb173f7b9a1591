/*
 * Resolves the selected delivery address through the delivery module at call time, returning null
 * if the app has no delivery module.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.delivery.Address
import app.gmal.mop.mcd.delivery.Delivery

class SelectedAddressProvider(
    private val app: GmalMopApplication,
) : () -> Address? {
    override fun invoke(): Address? {
        val delivery = app.moduleOrNull(Delivery.Module) ?: return null
        return delivery.selectedDeliveryAddress()
    }
}
