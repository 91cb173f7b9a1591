/*
 * Registers MEAuthenticationApiServiceProxy as a scoped Koin definition inside a ScopeDSL block
 * and also makes it resolvable as MEAuthenticationApi. Instances come from
 * MEAuthenticationApiServiceProxyFactory only when first requested. The primary index and the
 * interface mapping both point at one ScopedInstanceFactory, so either lookup gets the same
 * instance within a scope.
 */
package mcdonalds.dataprovider.me

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.indexKey
import mcdonalds.dataprovider.me.api.MEAuthenticationApi
import mcdonalds.dataprovider.me.proxies.MEAuthenticationApiServiceProxy

internal object MEAuthenticationApiDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(p1: ScopeDSL) {
        // Registers the scoped proxy and additionally binds it to its API interface
        val instanceFactory = ScopedInstanceFactory(
            BeanDefinition(p1.scopeQualifier, MEAuthenticationApiServiceProxy::class, null, MEAuthenticationApiServiceProxyFactory, Kind.Scoped)
        )
        val module = p1.module
        module.indexPrimaryType(instanceFactory)
        val secondaryType = MEAuthenticationApi::class
        val boundDefinition = instanceFactory.beanDefinition
        boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + secondaryType
        val mappedDefinition = instanceFactory.beanDefinition
        // Without this key, looking up MEAuthenticationApi in the scope finds no definition.
        module.mappings.put(indexKey(secondaryType, mappedDefinition.qualifier, mappedDefinition.scopeQualifier), instanceFactory)
    }
}
