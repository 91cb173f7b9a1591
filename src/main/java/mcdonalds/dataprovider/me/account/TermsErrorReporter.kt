/*
 * Error handler for the consent lookup. When terms must be accepted, it passes an error Resource
 * carrying the account model to the repository's accountModelSubject.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

internal class TermsErrorReporter(private val repository: MEAccountRepository, private val accountDataModel: MEAccountDataModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Any other error, including a McDException with a different error, sends nothing.
        if (e is McDException && e.error == McDError.TERMS_NEED_TO_ACCEPT) {
            repository.accountModelSubject.c(Resource.error(accountDataModel,
                    McDException("MEAccountRepository : loginResponseHandler", McDError.TERMS_NEED_TO_ACCEPT)))
        }
    }
}
