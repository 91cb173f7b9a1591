/*
 * Registers MEOfferAPIServiceProxy as a scoped Koin definition in a ScopeDSL block and also binds
 * it to the MEOfferAPI interface. MEOfferAPIServiceProxyFactory builds the instance on first
 * request, and since both the primary index and the interface key hold one ScopedInstanceFactory,
 * each scope shares one proxy for both lookups.
 */
package mcdonalds.dataprovider.me

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.indexKey
import mcdonalds.dataprovider.me.api.MEOfferAPI
import mcdonalds.dataprovider.me.proxies.MEOfferAPIServiceProxy

internal object MEOfferAPIDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(p1: ScopeDSL) {
        // Registers the scoped proxy and additionally binds it to its API interface
        val instanceFactory = ScopedInstanceFactory(
            BeanDefinition(p1.scopeQualifier, MEOfferAPIServiceProxy::class, null, MEOfferAPIServiceProxyFactory, Kind.Scoped)
        )
        val module = p1.module
        // The proxy type must be indexed before the interface key is added.
        module.indexPrimaryType(instanceFactory)
        val secondaryType = MEOfferAPI::class
        val boundDefinition = instanceFactory.beanDefinition
        boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + secondaryType
        val mappedDefinition = instanceFactory.beanDefinition
        module.mappings.put(indexKey(secondaryType, mappedDefinition.qualifier, mappedDefinition.scopeQualifier), instanceFactory)
    }
}
