/*
 * Declares the scoped graph behind MEPlayIntegrityAPI: a named ApiBaseUrl, a PlayIntegrityService,
 * an unqualified OkHttpClient, an MEPlayIntegrityAPIServiceFactory, and the
 * MEPlayIntegrityApiServiceProxy. Resolving the interface runs from the proxy to the service
 * factory to the OkHttpClient to MEOKHttpClientFactory, each found in the scope. Every definition
 * is Kind.Scoped, so one instance of each lives per scope instance, created on first request.
 */
package mcdonalds.dataprovider.me

import com.ApiBaseUrl
import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.definition.Kind
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService
import mcdonalds.dataprovider.me.proxies.MEPlayIntegrityApiServiceProxy

internal object MePlayIntegrityApiModule : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        val kind = Kind.Scoped
        val module = scope.module
        // This ApiBaseUrl can only be reached through the MEPlayIntegrityAPI name.
        module.indexPrimaryType(
            ScopedInstanceFactory(
                BeanDefinition(scope.scopeQualifier, ApiBaseUrl::class, StringQualifier("MEPlayIntegrityAPI"), MePlayIntegrityApiBaseUrlDefinition, kind)
            )
        )
        // PlayIntegrityServiceDefinition builds this service from the Android context held by
        // Koin. The OkHttpClient, service factory and proxy definitions do not resolve it.
        module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, PlayIntegrityService::class, null, PlayIntegrityServiceDefinition, kind))
        )
        // The unqualified OkHttpClient in this scope is the Play Integrity client, and the service
        // factory below resolves it.
        module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, OkHttpClient::class, null, PlayIntegrityClientDefinition, kind))
        )
        // PlayIntegrityApiServiceFactoryDefinition takes its URL from mePlayIntegrityBaseUrl(),
        // not from the named ApiBaseUrl registered above. Changing one does not change the other.
        module.indexPrimaryType(
            ScopedInstanceFactory(
                BeanDefinition(scope.scopeQualifier, MEPlayIntegrityAPIServiceFactory::class, null, PlayIntegrityApiServiceFactoryDefinition, kind)
            )
        )
        val proxyFactory: InstanceFactory<*> = ScopedInstanceFactory(
            BeanDefinition(scope.scopeQualifier, MEPlayIntegrityApiServiceProxy::class, null, PlayIntegrityApiServiceProxyDefinition, kind)
        )
        module.indexPrimaryType(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEPlayIntegrityAPI::class
        val definition = proxyFactory.beanDefinition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // With a null qualifier, the key is (MEPlayIntegrityAPI, none, scope qualifier).
        // get<MEPlayIntegrityAPI>() in the scope then yields the same instance as
        // get<MEPlayIntegrityApiServiceProxy>().
        val mapping = indexKey(boundType, proxyFactory.beanDefinition.qualifier, proxyFactory.beanDefinition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
