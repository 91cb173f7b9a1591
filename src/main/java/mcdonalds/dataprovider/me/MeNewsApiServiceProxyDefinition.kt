package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.HttpClient
import mcdonalds.dataprovider.me.factories.MENewsAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MENewsAPIServiceProxy

internal object MeNewsApiServiceProxyDefinition : Function2<DependencyScope, DefinitionParameters, MENewsAPIServiceProxy> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MENewsAPIServiceProxy {
        // The service factory is built inline rather than resolved from the scope, so it is not
        // shared with other definitions.
        return MENewsAPIServiceProxy(
            MENewsAPIServiceFactory(
                meNewsApiBaseUrl(),
                scoped.get(null, HttpClient::class, null) as HttpClient
            )
        )
    }
}
