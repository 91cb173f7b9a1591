/*
 * Produces the scope's unqualified OkHttpClient. It calls createPlayIntegrityClient() on the
 * MEOKHttpClientFactory resolved from the scope.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

internal object PlayIntegrityClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): OkHttpClient {
        return (scoped.get<MEOKHttpClientFactory>()).createPlayIntegrityClient()
    }
}
