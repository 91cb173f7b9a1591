/*
 * Koin definition function that builds an MEConsumerAPIServiceProxy from a service factory set up
 * with the consumer base URL and a scope-resolved OkHttpClient, and also passes the proxy a
 * prefManager resolved from the scope.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEConsumerAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEConsumerAPIServiceProxy

internal object MEConsumerAPIServiceProxyFactory : Function2<Scope, ParametersHolder, MEConsumerAPIServiceProxy> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEConsumerAPIServiceProxy {
        return MEConsumerAPIServiceProxy(factory = MEConsumerAPIServiceFactory(
            meConsumerApiBaseUrl(), okHttpClient = p1.get()), prefManager = p1.get()
        )
    }
}
