package mcdonalds.dataprovider.me

import com.DefinitionFactory
import com.DefinitionKeys
import com.DefinitionKind
import com.InstanceDefinition
import com.ScopeDefinitionBuilder
import com.ScopedFactory
import mcdonalds.dataprovider.me.api.MEActivityAPI
import mcdonalds.dataprovider.me.proxies.MEActivityAPIServiceProxy

internal object MeActivityApiModule : Function1<ScopeDefinitionBuilder, Unit> {
    override fun invoke(scope: ScopeDefinitionBuilder) {
        val kind = DefinitionKind.Scoped
        // No separate factory definition is registered here; the proxy definition builds its own
        // service factory.
        val proxyFactory: DefinitionFactory = ScopedFactory(
            InstanceDefinition(scope.scopeQualifier, MEActivityAPIServiceProxy::class, null, MeActivityApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.addFactory(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEActivityAPI::class
        val definition = proxyFactory.definition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The key is built from the proxy's qualifier and scope qualifier, so MEActivityAPI
        // resolves to the same proxy factory.
        val mapping = DefinitionKeys.indexKey(boundType, proxyFactory.definition.qualifier, proxyFactory.definition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
