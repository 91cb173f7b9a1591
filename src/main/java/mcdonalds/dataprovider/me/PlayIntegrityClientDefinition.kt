package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.HttpClient

internal object PlayIntegrityClientDefinition : Function2<DependencyScope, DefinitionParameters, HttpClient> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): HttpClient {
        // The client comes from the scope's MEOKHttpClientFactory through its Play Integrity
        // builder.
        return (scoped.get(null, MEOKHttpClientFactory::class, null) as MEOKHttpClientFactory).createPlayIntegrityClient()
    }
}
