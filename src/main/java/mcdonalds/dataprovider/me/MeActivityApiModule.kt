/*
 * Registers one scoped MEActivityAPIServiceProxy in the scope being built. It binds that same
 * factory to MEActivityAPI, so both types resolve to one shared object.
 */
package mcdonalds.dataprovider.me

import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.indexKey
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import mcdonalds.dataprovider.me.api.MEActivityAPI
import mcdonalds.dataprovider.me.proxies.MEActivityAPIServiceProxy

internal object MeActivityApiModule : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        val kind = Kind.Scoped
        // Kind.Scoped with a ScopedInstanceFactory keeps one proxy per scope instance.
        // MeActivityApiServiceProxyDefinition builds it on the first lookup, not while this module
        // is read.
        val proxyFactory: InstanceFactory<*> = ScopedInstanceFactory(
            BeanDefinition(scope.scopeQualifier, MEActivityAPIServiceProxy::class, null, MeActivityApiServiceProxyDefinition, kind)
        )
        val module = scope.module
        module.indexPrimaryType(proxyFactory)

        // Also expose the proxy under the API interface
        val boundType = MEActivityAPI::class
        val definition = proxyFactory.beanDefinition
        definition.secondaryTypes = definition.secondaryTypes + boundType
        // The proxy has a null qualifier, so the key is (MEActivityAPI, none, scope qualifier). An
        // unqualified get<MEActivityAPI>() in this scope returns the same object as
        // get<MEActivityAPIServiceProxy>().
        val mapping = indexKey(boundType, proxyFactory.beanDefinition.qualifier, proxyFactory.beanDefinition.scopeQualifier)
        module.mappings[mapping] = proxyFactory
    }
}
