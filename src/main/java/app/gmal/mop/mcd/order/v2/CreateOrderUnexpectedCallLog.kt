/*
 * Fixed log message noting an ignored createOrder call, as a string supplier.
 */
package app.gmal.mop.mcd.order.v2

internal object CreateOrderUnexpectedCallLog : () -> String {
    override fun invoke(): String = "Ignoring unexpected call to createOrder"
}
