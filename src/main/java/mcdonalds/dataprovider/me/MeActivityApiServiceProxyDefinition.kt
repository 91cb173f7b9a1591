package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import mcdonalds.dataprovider.me.factories.MEActivityAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEActivityAPIServiceProxy

internal object MeActivityApiServiceProxyDefinition : Function2<Scope, ParametersHolder, MEActivityAPIServiceProxy> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MEActivityAPIServiceProxy {
        // A new MEActivityAPIServiceFactory is created for each proxy instance, using the
        // top-level base URL and the scope's unqualified OkHttpClient.
        return MEActivityAPIServiceProxy(
            MEActivityAPIServiceFactory(
                meActivityBaseUrl(),
                scoped.get<OkHttpClient>()
            )
        )
    }
}
