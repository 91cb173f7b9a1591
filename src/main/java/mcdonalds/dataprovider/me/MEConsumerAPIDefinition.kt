/*
 * Registers MEConsumerAPIServiceProxy as a scoped Koin definition in a ScopeDSL block and binds it
 * to the MEConsumerAPI interface as well. The proxy is built by MEConsumerAPIServiceProxyFactory;
 * the primary index and the interface key share one ScopedInstanceFactory, so both lookups return
 * the same instance per scope.
 */
package mcdonalds.dataprovider.me

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.indexKey
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.proxies.MEConsumerAPIServiceProxy

internal object MEConsumerAPIDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(p1: ScopeDSL) {
        // Registers the scoped proxy and additionally binds it to its API interface
        val instanceFactory = ScopedInstanceFactory(
            BeanDefinition(p1.scopeQualifier, MEConsumerAPIServiceProxy::class, null, MEConsumerAPIServiceProxyFactory, Kind.Scoped)
        )
        val module = p1.module
        module.indexPrimaryType(instanceFactory)
        val secondaryType = MEConsumerAPI::class
        val boundDefinition = instanceFactory.beanDefinition
        // Appending keeps any secondary types already on the definition.
        boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + secondaryType
        val mappedDefinition = instanceFactory.beanDefinition
        module.mappings.put(indexKey(secondaryType, mappedDefinition.qualifier, mappedDefinition.scopeQualifier), instanceFactory)
    }
}
