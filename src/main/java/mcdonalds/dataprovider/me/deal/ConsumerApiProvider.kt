package mcdonalds.dataprovider.me.deal

import com.ev2
import com.hw6
import com.nx7
import mcdonalds.dataprovider.me.api.MEConsumerAPI

class ConsumerApiProvider(
    private val scope: nx7,
    private val qualifier: hw6?,
    private val parameters: ev2?
) : () -> MEConsumerAPI {
    override operator fun invoke(): MEConsumerAPI {
        // Looked up on each invoke, not at construction, with the stored qualifier and parameters.
        return scope.a(parameters, MEConsumerAPI::class, qualifier)
    }
}
