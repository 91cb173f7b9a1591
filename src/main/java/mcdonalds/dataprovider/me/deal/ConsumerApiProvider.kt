package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import com.ev2
import mcdonalds.dataprovider.me.api.MEConsumerAPI

class ConsumerApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ev2?
) : () -> MEConsumerAPI {
    override operator fun invoke(): MEConsumerAPI {
        // Looked up on each invoke, not at construction, with the stored qualifier and parameters.
        return scope.a(parameters, MEConsumerAPI::class, qualifier)
    }
}
