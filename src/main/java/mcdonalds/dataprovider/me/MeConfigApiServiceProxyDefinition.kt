package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import mcdonalds.dataprovider.me.factories.MEConfigAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEConfigAPIServiceProxy

internal object MeConfigApiServiceProxyDefinition : Function2<Scope, ParametersHolder, MEConfigAPIServiceProxy> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MEConfigAPIServiceProxy {
        // The base URL comes from meConfigApiBaseUrl(), not the scope; only the OkHttpClient is
        // resolved from the scope, without a qualifier.
        return MEConfigAPIServiceProxy(
            MEConfigAPIServiceFactory(
                meConfigApiBaseUrl(),
                scoped.get<OkHttpClient>()
            )
        )
    }
}
