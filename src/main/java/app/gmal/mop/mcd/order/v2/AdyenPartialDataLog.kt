/*
 * Fixed log message for partial Adyen data, exposed as a string supplier.
 */
package app.gmal.mop.mcd.order.v2

internal object AdyenPartialDataLog : () -> String {

    override fun invoke(): String = "Partial data adyen"
}
