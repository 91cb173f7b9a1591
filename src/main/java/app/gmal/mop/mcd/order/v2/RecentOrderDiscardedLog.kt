/*
 * Fixed log message reporting that a recent order was discarded.
 */
package app.gmal.mop.mcd.order.v2

internal object RecentOrderDiscardedLog : () -> String {
    override fun invoke(): String = "Recent order discarded"
}
