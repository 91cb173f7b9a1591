/*
 * Builds the proxy that MeNewsApiModule registers. It combines meNewsApiBaseUrl() with the
 * OkHttpClient resolved from the scope without a qualifier.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import mcdonalds.dataprovider.me.factories.MENewsAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MENewsAPIServiceProxy

internal object MeNewsApiServiceProxyDefinition : Function2<Scope, ParametersHolder, MENewsAPIServiceProxy> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MENewsAPIServiceProxy {
        // The service factory is constructed here rather than looked up, so each proxy instance
        // gets its own.
        return MENewsAPIServiceProxy(
            MENewsAPIServiceFactory(
                meNewsApiBaseUrl(),
                scoped.get<OkHttpClient>()
            )
        )
    }
}
