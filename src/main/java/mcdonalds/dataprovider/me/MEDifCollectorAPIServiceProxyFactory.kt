/*
 * Koin definition function that builds an MEDifCollectorAPIServiceProxy around a service factory
 * configured with the collector base URL. Because the OkHttpClient comes from the scope registered
 * in MEDifCollectorAPIDefinition, resolving this proxy outside that scope can yield a different
 * client or none.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEDifCollectorAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEDifCollectorAPIServiceProxy

internal object MEDifCollectorAPIServiceProxyFactory :
    Function2<Scope, ParametersHolder, MEDifCollectorAPIServiceProxy> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEDifCollectorAPIServiceProxy {
        // httpClient resolves OkHttpClient in the calling scope, where MEDifCollectorAPIDefinition
        // registers the simple client.
        return MEDifCollectorAPIServiceProxy(
            factory =
                MEDifCollectorAPIServiceFactory(
                    meDifCollectorApiBaseUrl(),
                    okHttpClient = p1.get()
                )
        )
    }
}
