package mcdonalds.dataprovider.me

import org.koin.core.definition.BeanDefinition
import okhttp3.OkHttpClient
import org.koin.core.definition.Kind
import org.koin.dsl.ScopeDSL
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.indexKey
import mcdonalds.dataprovider.me.api.MEDifCollectorAPI
import mcdonalds.dataprovider.me.proxies.MEDifCollectorAPIServiceProxy

internal object MEDifCollectorAPIDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(p1: ScopeDSL) {
        // Registers a scoped simple HTTP client for this scope
        val kind = Kind.Scoped
        val clientFactory = ScopedInstanceFactory(BeanDefinition(p1.scopeQualifier, OkHttpClient::class, null, MESimpleHttpClientFactory, kind))
        val module = p1.module
        // The proxy factory's p1.get() for OkHttpClient looks for this scoped definition; removing
        // it changes which client the proxy receives.
        module.indexPrimaryType(clientFactory)

        // Registers the scoped proxy and additionally binds it to its API interface
        val instanceFactory = ScopedInstanceFactory(
            BeanDefinition(p1.scopeQualifier, MEDifCollectorAPIServiceProxy::class, null, MEDifCollectorAPIServiceProxyFactory, kind)
        )
        module.indexPrimaryType(instanceFactory)
        val secondaryType = MEDifCollectorAPI::class
        val boundDefinition = instanceFactory.beanDefinition
        // Append the interface type, keeping any secondary types already present.
        boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + secondaryType
        val mappedDefinition = instanceFactory.beanDefinition
        val mapping = indexKey(secondaryType, mappedDefinition.qualifier, mappedDefinition.scopeQualifier)
        // MEDifCollectorAPI lookups use this same proxy factory; the qualifier stays null, as
        // passed to BeanDefinition.
        module.mappings.put(mapping, instanceFactory)
    }
}
