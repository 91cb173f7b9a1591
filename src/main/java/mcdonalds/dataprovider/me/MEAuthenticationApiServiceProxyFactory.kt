/*
 * Koin definition function that wraps an MEAuthenticationApiServiceFactory in its proxy,
 * configuring it with the authentication base URL and the OkHttpClient resolved from the calling
 * scope; parameters are ignored.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.factories.MEAuthenticationApiServiceFactory
import mcdonalds.dataprovider.me.proxies.MEAuthenticationApiServiceProxy

internal object MEAuthenticationApiServiceProxyFactory :
    Function2<Scope, ParametersHolder, MEAuthenticationApiServiceProxy> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEAuthenticationApiServiceProxy {
        return MEAuthenticationApiServiceProxy(factory = MEAuthenticationApiServiceFactory(
            meAuthenticationApiBaseUrl(), okHttpClient = p1.get()
        ))
    }
}
