/*
 * Lazily supplies fixed message text about failed recent-order conversion.
 */
package app.gmal.mop.mcd.order

internal object RecentOrderConversionFailureMessage : () -> Any {
    override fun invoke(): Any = "Failed to convert recent order to bag products"
}
