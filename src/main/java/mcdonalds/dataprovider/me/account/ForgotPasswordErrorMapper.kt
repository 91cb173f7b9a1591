/*
 * Wraps any Throwable from the forgot-password call into an McDException with that step's label
 * and the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object ForgotPasswordErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : forgotPassword",
                it.toMcDError(McInject.get()))
    }
}
