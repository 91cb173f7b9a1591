/*
 * Koin definition function that wraps an MEOfferAPIServiceFactory in its proxy, passing the offer
 * base URL and a second argument resolved from the scope by the constructor's parameter type.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEOfferAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEOfferAPIServiceProxy

internal object MEOfferAPIServiceProxyFactory : Function2<Scope, ParametersHolder, MEOfferAPIServiceProxy> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEOfferAPIServiceProxy {
        return MEOfferAPIServiceProxy(MEOfferAPIServiceFactory(meOfferApiBaseUrl(),
            p1.get()))
    }
}
