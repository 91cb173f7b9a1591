/*
 * Builds the log message for a created order by embedding the order's string form.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order

internal class OrderV2HandleSuccessResult1(
    private val order: Order,
) : Function0<String> {
    override operator fun invoke(): String {
        return "Created order with result $order"
    }

}
