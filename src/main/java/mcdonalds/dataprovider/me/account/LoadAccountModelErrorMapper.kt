/*
 * Turns any Throwable from loading the account model into an McDException with that step's label
 * and the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object LoadAccountModelErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : loadAccountModel",
                it.toMcDError(McInject.get()))
    }
}
