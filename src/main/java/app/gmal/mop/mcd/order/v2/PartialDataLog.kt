/*
 * Fixed log message for partial data, exposed as a string supplier.
 */
package app.gmal.mop.mcd.order.v2

internal object PartialDataLog : () -> String {
    override fun invoke(): String = "Partial data"
}
