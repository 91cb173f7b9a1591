/*
 * Wraps the scope's MEPlayIntegrityAPIServiceFactory in an MEPlayIntegrityApiServiceProxy. The
 * factory, and through it the OkHttpClient, are resolved from the scope, so the proxy shares them
 * with other lookups in the same scope instance.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.ServiceFactory
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEPlayIntegrityApiServiceProxy

internal object PlayIntegrityApiServiceProxyDefinition : Function2<Scope, ParametersHolder, MEPlayIntegrityApiServiceProxy> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MEPlayIntegrityApiServiceProxy {
        return MEPlayIntegrityApiServiceProxy(scoped.get<MEPlayIntegrityAPIServiceFactory>())
    }
}
