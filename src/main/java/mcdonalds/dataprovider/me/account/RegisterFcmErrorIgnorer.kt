/*
 * Error callback that discards every Throwable and does nothing.
 */
package mcdonalds.dataprovider.me.account

internal object RegisterFcmErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
