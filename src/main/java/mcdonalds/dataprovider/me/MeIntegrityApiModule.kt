/*
 * Builds the scoped graph behind MESNApi: a named ApiBaseUrl, an SNAService, an unqualified
 * OkHttpClient, an MESNApiServiceFactory, and the MESNApiServiceProxy that is also bound to
 * MESNApi. Every entry is Kind.Scoped, so each scope instance holds one of each, built on first
 * lookup. Registration only fills the module's map, so lookups are resolved when requested, not in
 * the order listed here.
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
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.factories.MESNApiServiceFactory
import mcdonalds.dataprovider.me.proxies.MESNApiServiceProxy
import mcdonalds.dataprovider.me.sn.SNAService

internal object MeIntegrityApiModule : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        val kind = Kind.Scoped
        val module = scope.module
        // The StringQualifier is part of the key, so this ApiBaseUrl is found only by asking for
        // that name. An unqualified ApiBaseUrl lookup does not reach it.
        module.indexPrimaryType(
            ScopedInstanceFactory(
                BeanDefinition(scope.scopeQualifier, ApiBaseUrl::class, StringQualifier("MEIntegrityAPI"), MeIntegrityApiBaseUrlDefinition, kind)
            )
        )
        module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, SNAService::class, null, SnaServiceDefinition, kind))
        )
        // This client has no qualifier, so unqualified OkHttpClient lookups in this scope receive
        // it.
        module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, OkHttpClient::class, null, MeSnHttpClientDefinition, kind))
        )
        // MeSnApiServiceProxyDefinition resolves this factory from the scope, so the proxy relies
        // on it being registered here.
        module.indexPrimaryType(
            ScopedInstanceFactory(
                BeanDefinition(scope.scopeQualifier, MESNApiServiceFactory::class, null, MeSnApiServiceFactoryDefinition, kind)
            )
        )
        val proxyFactory: InstanceFactory<*> = ScopedInstanceFactory(
            BeanDefinition(scope.scopeQualifier, MESNApiServiceProxy::class, null, MeSnApiServiceProxyDefinition, kind)
        )
        module.indexPrimaryType(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MESNApi::class
        val definition = proxyFactory.beanDefinition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The key holds the proxy's null qualifier, so only an unqualified get<MESNApi>() in this
        // scope reaches the shared proxy.
        val mapping = indexKey(boundType, proxyFactory.beanDefinition.qualifier, proxyFactory.beanDefinition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
