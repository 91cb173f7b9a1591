package mcdonalds.dataprovider.me

import com.Function2
import com.ParametersHolder
import com.Scope
import mcdonalds.dataprovider.me.factories.MEOfferAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEOfferAPIServiceProxy

internal object MEOfferAPIServiceProxyFactory : Function2<Scope, ParametersHolder, MEOfferAPIServiceProxy> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEOfferAPIServiceProxy {
        // Each call builds a new service factory from the current base URL; p1.get() supplies the
        // HTTP client from the resolving scope.
        return MEOfferAPIServiceProxy(MEOfferAPIServiceFactory(meOfferApiBaseUrl(),
            p1.get()))
    }
}
