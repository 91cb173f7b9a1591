package mcdonalds.dataprovider.me

import com.BaseUrl
import com.DefinitionFactory
import com.DefinitionKeys
import com.DefinitionKind
import com.HttpClient
import com.InstanceDefinition
import com.NamedQualifier
import com.ScopeDefinitionBuilder
import com.ScopedFactory
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.factories.MESNApiServiceFactory
import mcdonalds.dataprovider.me.proxies.MESNApiServiceProxy
import mcdonalds.dataprovider.me.sn.SNAService

internal object MeIntegrityApiModule : Function1<ScopeDefinitionBuilder, Unit> {
    override fun invoke(scope: ScopeDefinitionBuilder) {
        val kind = DefinitionKind.Scoped
        val module = scope.module
        module.addFactory(
            ScopedFactory(
                InstanceDefinition(scope.scopeQualifier, BaseUrl::class, NamedQualifier("MEIntegrityAPI"), MeIntegrityApiBaseUrlDefinition, kind)
            )
        )
        module.addFactory(
            ScopedFactory(InstanceDefinition(scope.scopeQualifier, SNAService::class, null, SnaServiceDefinition, kind))
        )
        // This client has no qualifier, so unqualified HttpClient lookups in this scope receive
        // it.
        module.addFactory(
            ScopedFactory(InstanceDefinition(scope.scopeQualifier, HttpClient::class, null, MeSnHttpClientDefinition, kind))
        )
        module.addFactory(
            ScopedFactory(
                InstanceDefinition(scope.scopeQualifier, MESNApiServiceFactory::class, null, MeSnApiServiceFactoryDefinition, kind)
            )
        )
        // This is kept in a variable because the same factory is also indexed under the API
        // interface below.
        val proxyFactory: DefinitionFactory = ScopedFactory(
            InstanceDefinition(scope.scopeQualifier, MESNApiServiceProxy::class, null, MeSnApiServiceProxyDefinition, kind)
        )
        module.addFactory(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MESNApi::class
        val definition = proxyFactory.definition
        // This appends the interface to the existing secondary types rather than replacing them.
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The key uses the proxy's own qualifier and scope qualifier, so looking up MESNApi with
        // those values returns the proxy factory.
        val mapping = DefinitionKeys.indexKey(boundType, proxyFactory.definition.qualifier, proxyFactory.definition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
