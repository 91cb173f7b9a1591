package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.toMcDError

/**
 * Wraps getTag failures in an McDException labelled with the repository and operation name.
 */
internal object GetTagErrorMapper : (Throwable) -> McDException {
    override fun invoke(it: Throwable): McDException {
        return McDException(
                "MEAccountRepository : getTag",
                it.toMcDError(McInject.get()))
    }
}
