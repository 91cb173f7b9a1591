/*
 * Fixed log message for when no placed order is found.
 */
package app.gmal.mop.mcd.order.v2

internal object NoPlacedOrderLog : () -> String {
    override fun invoke(): String = "Could not find any placed order"
}
