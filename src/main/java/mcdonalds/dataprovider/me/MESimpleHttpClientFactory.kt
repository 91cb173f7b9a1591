/*
 * Koin definition function that resolves MEOKHttpClientFactory from the scope and returns its
 * createSimpleClient result, used by MEDifCollectorAPIDefinition's scoped client.
 */
package mcdonalds.dataprovider.me

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MESimpleHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OkHttpClient =
        p1.get<MEOKHttpClientFactory>().createSimpleClient()
}
