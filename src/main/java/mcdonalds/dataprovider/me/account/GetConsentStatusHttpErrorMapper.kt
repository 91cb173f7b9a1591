package mcdonalds.dataprovider.me.account

import com.c78
import com.c88
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import retrofit2.HttpException

internal object GetConsentStatusHttpErrorMapper : (Throwable) -> c88<Any> {
    override fun invoke(it: Throwable): c88<Any> {
        // A 404 means the terms have not been accepted yet
        return if (it is HttpException && it.code() == 404) {
            c78.b(McDException("MEAccountRepository : getConsentStatus", McDError.TERMS_NEED_TO_ACCEPT))
        } else {
            // Every other failure, including other HTTP status codes, is forwarded as the original
            // throwable without wrapping.
            c78.b(it)
        }
    }
}
