package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.HttpClient
import mcdonalds.dataprovider.me.factories.MEActivityAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEActivityAPIServiceProxy

internal object MeActivityApiServiceProxyDefinition : Function2<DependencyScope, DefinitionParameters, MEActivityAPIServiceProxy> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MEActivityAPIServiceProxy {
        // A new MEActivityAPIServiceFactory is created for each proxy instance, using the
        // top-level base URL and the scope's unqualified HttpClient.
        return MEActivityAPIServiceProxy(
            MEActivityAPIServiceFactory(
                meActivityBaseUrl(),
                scoped.get(null, HttpClient::class, null) as HttpClient
            )
        )
    }
}
