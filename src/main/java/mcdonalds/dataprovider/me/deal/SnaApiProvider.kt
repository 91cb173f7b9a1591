/*
 * Supplies an MESNApi on demand by resolving it from the stored Koin scope with the stored
 * qualifier and parameters on every invoke.
 */
package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import mcdonalds.dataprovider.me.api.MESNApi

class SnaApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MESNApi {
    override operator fun invoke(): MESNApi {
        return scope.get(MESNApi::class, qualifier, parameters)
    }
}
