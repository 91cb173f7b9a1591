/*
 * Supplies an MEPlayIntegrityAPI on demand by resolving it from the stored Koin scope, passing the
 * stored qualifier and parameters, so the lookup is deferred until invoke.
 */
package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI

class PlayIntegrityApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MEPlayIntegrityAPI {
    override operator fun invoke(): MEPlayIntegrityAPI {
        return scope.get(MEPlayIntegrityAPI::class, qualifier, parameters)
    }
}
