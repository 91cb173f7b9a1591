package mcdonalds.dataprovider.me.deal

import com.ev2
import com.hw6
import com.nx7
import mcdonalds.dataprovider.me.api.MEOfferAPI

class OfferApiProvider(
    private val scope: nx7,
    private val qualifier: hw6?,
    private val parameters: ev2?
) : () -> MEOfferAPI {
    override operator fun invoke(): MEOfferAPI {
        // Looked up on each invoke, not at construction, with the stored qualifier and parameters.
        return scope.a(parameters, MEOfferAPI::class, qualifier)
    }
}
