/*
 * Declares a scoped MENewsAPIServiceProxy for the scope being built. It also indexes the same
 * factory under MENewsAPI, so callers can depend on the interface and still get the scope's one
 * proxy.
 */
package mcdonalds.dataprovider.me

import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import mcdonalds.dataprovider.me.api.MENewsAPI
import mcdonalds.dataprovider.me.proxies.MENewsAPIServiceProxy

internal object MeNewsApiModule : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        val kind = Kind.Scoped
        // ScopedInstanceFactory creates the proxy lazily through MeNewsApiServiceProxyDefinition,
        // once per scope instance, and reuses it afterwards.
        val proxyFactory: InstanceFactory<*> = ScopedInstanceFactory(
            BeanDefinition(scope.scopeQualifier, MENewsAPIServiceProxy::class, null, MeNewsApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.indexPrimaryType(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MENewsAPI::class
        val definition = proxyFactory.beanDefinition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // For example, get<MENewsAPI>() builds the key (MENewsAPI, none, scope qualifier), finds
        // proxyFactory, and returns the cached proxy.
        val mapping = indexKey(boundType, proxyFactory.beanDefinition.qualifier, proxyFactory.beanDefinition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
