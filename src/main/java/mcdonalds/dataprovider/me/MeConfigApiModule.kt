/*
 * Registers one scoped MEConfigAPIServiceProxy in the scope being built. It maps MEConfigAPI to
 * the same instance factory, so either type gives the same object within a scope instance.
 */
package mcdonalds.dataprovider.me

import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import mcdonalds.dataprovider.me.api.MEConfigAPI
import mcdonalds.dataprovider.me.proxies.MEConfigAPIServiceProxy

internal object MeConfigApiModule : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        val kind = Kind.Scoped
        // Nothing is created here: the factory runs MeConfigApiServiceProxyDefinition on the first
        // request in a scope instance, then caches the result for that instance.
        val proxyFactory: InstanceFactory<*> = ScopedInstanceFactory(
            BeanDefinition(scope.scopeQualifier, MEConfigAPIServiceProxy::class, null, MeConfigApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.indexPrimaryType(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEConfigAPI::class
        val definition = proxyFactory.beanDefinition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The key reuses the proxy's null qualifier and its scope qualifier. A lookup of
        // MEConfigAPI that uses a name, or comes from another scope, does not match this entry.
        val mapping = indexKey(boundType, proxyFactory.beanDefinition.qualifier, proxyFactory.beanDefinition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
