package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory

internal object PlayIntegrityApiServiceFactoryDefinition : Function2<Scope, ParametersHolder, MEPlayIntegrityAPIServiceFactory> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MEPlayIntegrityAPIServiceFactory {
        // The unqualified OkHttpClient resolved here is the one PlayIntegrityClientDefinition
        // registers in the same module.
        return MEPlayIntegrityAPIServiceFactory(mePlayIntegrityBaseUrl(), scoped.get<OkHttpClient>())
    }
}
