package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.ScopeContexts
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal object PlayIntegrityServiceDefinition : Function2<DependencyScope, DefinitionParameters, PlayIntegrityService> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): PlayIntegrityService {
        // This needs the Android context held by the scope; the definition parameters are unused.
        return PlayIntegrityService(ScopeContexts.androidContext(scoped))
    }
}
