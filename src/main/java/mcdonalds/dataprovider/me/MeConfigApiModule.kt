package mcdonalds.dataprovider.me

import com.DefinitionFactory
import com.DefinitionKeys
import com.DefinitionKind
import com.InstanceDefinition
import com.ScopeDefinitionBuilder
import com.ScopedFactory
import mcdonalds.dataprovider.me.api.MEConfigAPI
import mcdonalds.dataprovider.me.proxies.MEConfigAPIServiceProxy

internal object MeConfigApiModule : Function1<ScopeDefinitionBuilder, Unit> {
    override fun invoke(scope: ScopeDefinitionBuilder) {
        val kind = DefinitionKind.Scoped
        // The proxy is the only registration here; MEConfigAPIServiceFactory is not registered in
        // this module.
        val proxyFactory: DefinitionFactory = ScopedFactory(
            InstanceDefinition(scope.scopeQualifier, MEConfigAPIServiceProxy::class, null, MeConfigApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.addFactory(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEConfigAPI::class
        val definition = proxyFactory.definition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The interface key reuses the proxy's qualifiers, so MEConfigAPI lookups get this factory
        // rather than a separate one.
        val mapping = DefinitionKeys.indexKey(boundType, proxyFactory.definition.qualifier, proxyFactory.definition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
