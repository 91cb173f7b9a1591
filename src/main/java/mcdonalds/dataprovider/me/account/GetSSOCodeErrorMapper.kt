/*
 * Turns any Throwable from the SSO code request into an McDException labelled
 * getAuthorizationCode, with the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object GetSSOCodeErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
            "MEAccountRepository : getAuthorizationCode",
            it.toMcDError(McInject.get())
        )
    }
}
