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
        val definition = MEConsumerAPIServiceProxyFactory
        val scopeQualifier = p1.scopeQualifier
        val kind = Kind.Scoped
        val beanDefinition = BeanDefinition(scopeQualifier, MEConsumerAPIServiceProxy::class, null, definition, kind)
        val instanceFactory = ScopedInstanceFactory(beanDefinition)
        val module = p1.module
        // Register under the proxy class before adding the interface binding, which reuses this
        // exact instance factory.
        module.indexPrimaryType(instanceFactory)
        val secondaryType = MEConsumerAPI::class
        val boundDefinition = instanceFactory.beanDefinition
        // Adding to the existing set keeps earlier secondary types; assigning the single type
        // alone would drop them.
        boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + secondaryType
        val mappedDefinition = instanceFactory.beanDefinition
        // Interface key built from the same null qualifier and scope qualifier as the primary
        // registration.
        val mapping = indexKey(secondaryType, mappedDefinition.qualifier, mappedDefinition.scopeQualifier)
        module.mappings.put(mapping, instanceFactory)
    }
}
