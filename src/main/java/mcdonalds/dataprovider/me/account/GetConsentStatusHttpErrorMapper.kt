/*
 * Maps a failed consent lookup to a Single that fails in turn. Only an HTTP 404 is rewritten, into
 * an McDException with TERMS_NEED_TO_ACCEPT.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import retrofit2.HttpException

internal object GetConsentStatusHttpErrorMapper : (Throwable) -> SingleSource<Any> {
    override fun invoke(it: Throwable): SingleSource<Any> {
        // A 404 means the terms have not been accepted yet
        return if (it is HttpException && it.code() == 404) {
            Single.error(McDException("MEAccountRepository : getConsentStatus", McDError.TERMS_NEED_TO_ACCEPT))
        } else {
            // Any other throwable, including HTTP errors with other codes such as 500, is passed
            // on unchanged.
            Single.error(it)
        }
    }
}
