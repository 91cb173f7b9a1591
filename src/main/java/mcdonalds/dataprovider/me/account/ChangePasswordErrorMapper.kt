/*
 * Turns any Throwable from a password change into an McDException that carries the changePassword
 * label and the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object ChangePasswordErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : changePassword",
                it.toMcDError(McInject.get()))
    }
}
