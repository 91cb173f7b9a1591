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
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService
import mcdonalds.dataprovider.me.proxies.MEPlayIntegrityApiServiceProxy

internal object MePlayIntegrityApiModule : Function1<ScopeDefinitionBuilder, Unit> {
    override fun invoke(scope: ScopeDefinitionBuilder) {
        val kind = DefinitionKind.Scoped
        val module = scope.module
        // This BaseUrl can only be reached through the MEPlayIntegrityAPI name.
        module.addFactory(
            ScopedFactory(
                InstanceDefinition(scope.scopeQualifier, BaseUrl::class, NamedQualifier("MEPlayIntegrityAPI"), MePlayIntegrityApiBaseUrlDefinition, kind)
            )
        )
        module.addFactory(
            ScopedFactory(InstanceDefinition(scope.scopeQualifier, PlayIntegrityService::class, null, PlayIntegrityServiceDefinition, kind))
        )
        // The unqualified HttpClient in this scope is the Play Integrity client, and the service
        // factory below resolves it.
        module.addFactory(
            ScopedFactory(InstanceDefinition(scope.scopeQualifier, HttpClient::class, null, PlayIntegrityClientDefinition, kind))
        )
        module.addFactory(
            ScopedFactory(
                InstanceDefinition(scope.scopeQualifier, MEPlayIntegrityAPIServiceFactory::class, null, PlayIntegrityApiServiceFactoryDefinition, kind)
            )
        )
        // This is held in a variable so the same factory can be indexed under MEPlayIntegrityAPI
        // afterwards.
        val proxyFactory: DefinitionFactory = ScopedFactory(
            InstanceDefinition(scope.scopeQualifier, MEPlayIntegrityApiServiceProxy::class, null, PlayIntegrityApiServiceProxyDefinition, kind)
        )
        module.addFactory(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEPlayIntegrityAPI::class
        val definition = proxyFactory.definition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The key has the same qualifier and scope qualifier as the proxy, so resolving
        // MEPlayIntegrityAPI yields the proxy instance.
        val mapping = DefinitionKeys.indexKey(boundType, proxyFactory.definition.qualifier, proxyFactory.definition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
