/*
 * Turns any Throwable from the consent-status lookup into an McDException with that step's label
 * and the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object GetConsentStatusErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : getConsentStatus",
                it.toMcDError(McInject.get()))
    }
}
