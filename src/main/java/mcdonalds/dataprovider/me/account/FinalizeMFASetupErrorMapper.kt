/*
 * Turns any Throwable from finalizing MFA setup into an McDException with that step's label and
 * the error code from toMcDError.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

internal object FinalizeMFASetupErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : finalizeMFASetup",
                it.toMcDError(McInject.get()))
    }
}
