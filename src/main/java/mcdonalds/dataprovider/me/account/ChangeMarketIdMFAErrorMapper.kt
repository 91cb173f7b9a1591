/*
 * Wraps any Throwable from the MFA market-ID change into an McDException with a fixed label and
 * the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object ChangeMarketIdMFAErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : changeMarketIdMFA",
                it.toMcDError(McInject.get()))
    }
}
