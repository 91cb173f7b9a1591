package mcdonalds.dataprovider.me

import com.DefinitionFactory
import com.DefinitionKeys
import com.DefinitionKind
import com.InstanceDefinition
import com.ScopeDefinitionBuilder
import com.ScopedFactory
import mcdonalds.dataprovider.me.api.MENewsAPI
import mcdonalds.dataprovider.me.proxies.MENewsAPIServiceProxy

internal object MeNewsApiModule : Function1<ScopeDefinitionBuilder, Unit> {
    override fun invoke(scope: ScopeDefinitionBuilder) {
        val kind = DefinitionKind.Scoped
        // Only the proxy is registered; its service factory is created inside the proxy
        // definition.
        val proxyFactory: DefinitionFactory = ScopedFactory(
            InstanceDefinition(scope.scopeQualifier, MENewsAPIServiceProxy::class, null, MeNewsApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.addFactory(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MENewsAPI::class
        val definition = proxyFactory.definition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // Indexing the interface with the proxy's qualifiers lets MENewsAPI lookups resolve to
        // this same factory.
        val mapping = DefinitionKeys.indexKey(boundType, proxyFactory.definition.qualifier, proxyFactory.definition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
