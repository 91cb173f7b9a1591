package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import com.ev2
import mcdonalds.dataprovider.me.api.MEOfferAPI

class OfferApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ev2?
) : () -> MEOfferAPI {
    override operator fun invoke(): MEOfferAPI {
        // Looked up on each invoke, not at construction, with the stored qualifier and parameters.
        return scope.a(parameters, MEOfferAPI::class, qualifier)
    }
}
