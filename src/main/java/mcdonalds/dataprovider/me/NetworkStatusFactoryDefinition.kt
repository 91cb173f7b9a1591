package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.ScopeContexts

internal object NetworkStatusFactoryDefinition : Function2<DependencyScope, DefinitionParameters, NetworkStatusFactory> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): NetworkStatusFactory {
        // This is built from the scope's Android context; the definition parameters are not used.
        return NetworkStatusFactory(ScopeContexts.androidContext(scoped))
    }
}
