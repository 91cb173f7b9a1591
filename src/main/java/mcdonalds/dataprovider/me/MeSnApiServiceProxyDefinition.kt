/*
 * Builds the MESNApiServiceProxy for MeIntegrityApiModule. It takes the MESNApiServiceFactory that
 * the same module registers, so the proxy reuses the scope's one factory instead of building its
 * own.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MESNApiServiceFactory
import mcdonalds.dataprovider.me.proxies.MESNApiServiceProxy

internal object MeSnApiServiceProxyDefinition : Function2<Scope, ParametersHolder, MESNApiServiceProxy> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MESNApiServiceProxy {
        return MESNApiServiceProxy(scoped.get<MESNApiServiceFactory>())
    }
}
