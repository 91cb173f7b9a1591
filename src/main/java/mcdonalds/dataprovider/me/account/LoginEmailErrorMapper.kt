package mcdonalds.dataprovider.me.account

import com.m97
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.toMcDError

internal object LoginEmailErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        // Throws IllegalStateException when m97.f is null; the factory is looked up again on every
        // error.
        val koin = m97.f ?: error("KoinApplication has not been started")
        val networkStatusFactory = koin.a.d.a(null, NetworkStatusFactory::class, null) as NetworkStatusFactory
        return McDException("MEAccountRepository : loginWithEmailAndPassword",
                (it.toMcDError(networkStatusFactory)))
    }
}
