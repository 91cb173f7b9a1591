package mcdonalds.dataprovider.me.account

import org.koin.core.context.GlobalContext
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.toMcDError

internal object SetupMfaErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        // Throws IllegalStateException when GlobalContext.getOrNull() is null; the factory is looked up again on every
        // error.
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        val networkStatusFactory = koin.get<NetworkStatusFactory>()
        return McDException("MEAccountRepository : setupMFASendOtpCode",
                (it.toMcDError(networkStatusFactory)))
    }
}
