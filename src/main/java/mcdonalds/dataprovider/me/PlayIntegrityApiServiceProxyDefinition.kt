package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.ServiceFactory
import mcdonalds.dataprovider.me.factories.MEPlayIntegrityAPIServiceFactory
import mcdonalds.dataprovider.me.proxies.MEPlayIntegrityApiServiceProxy

internal object PlayIntegrityApiServiceProxyDefinition : Function2<DependencyScope, DefinitionParameters, MEPlayIntegrityApiServiceProxy> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MEPlayIntegrityApiServiceProxy {
        // The scoped MEPlayIntegrityAPIServiceFactory must be castable to ServiceFactory, or
        // resolution throws ClassCastException.
        return MEPlayIntegrityApiServiceProxy(scoped.get(null, MEPlayIntegrityAPIServiceFactory::class, null) as ServiceFactory)
    }
}
