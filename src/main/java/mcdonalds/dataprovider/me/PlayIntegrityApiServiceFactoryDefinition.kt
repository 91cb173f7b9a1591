package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.HttpClient
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory

internal object PlayIntegrityApiServiceFactoryDefinition : Function2<DependencyScope, DefinitionParameters, MEPlayIntegrityAPIServiceFactory> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MEPlayIntegrityAPIServiceFactory {
        // The unqualified HttpClient resolved here is the one PlayIntegrityClientDefinition
        // registers in the same module.
        return MEPlayIntegrityAPIServiceFactory(mePlayIntegrityBaseUrl(), scoped.get(null, HttpClient::class, null) as HttpClient)
    }
}
