/*
 * Supplies the delivery module's current delivery option result on demand, or null when the app
 * has no delivery module.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.api.DeliveryOptionResponse

class DeliveryOptionResultProvider(
    private val app: GmalMopApplication,
) : () -> DeliveryOptionResponse? {
    override fun invoke(): DeliveryOptionResponse? {
        return app.moduleOrNull(Delivery.Module)?.deliveryOptionResult
    }
}
