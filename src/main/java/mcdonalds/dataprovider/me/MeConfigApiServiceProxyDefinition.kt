package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.HttpClient
import mcdonalds.dataprovider.me.factories.MEConfigAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEConfigAPIServiceProxy

internal object MeConfigApiServiceProxyDefinition : Function2<DependencyScope, DefinitionParameters, MEConfigAPIServiceProxy> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MEConfigAPIServiceProxy {
        // The base URL comes from meConfigApiBaseUrl(), not the scope; only the HttpClient is
        // resolved from the scope, without a qualifier.
        return MEConfigAPIServiceProxy(
            MEConfigAPIServiceFactory(
                meConfigApiBaseUrl(),
                scoped.get(null, HttpClient::class, null) as HttpClient
            )
        )
    }
}
