/*
 * Supplies an MEConsumerAPI on demand by resolving it from the stored Koin scope with the stored
 * qualifier and parameters, so lookup happens on each invoke rather than at construction.
 */
package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import mcdonalds.dataprovider.me.api.MEConsumerAPI

class ConsumerApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MEConsumerAPI {
    override operator fun invoke(): MEConsumerAPI {
        return scope.get(MEConsumerAPI::class, qualifier, parameters)
    }
}
