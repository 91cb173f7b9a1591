package mcdonalds.dataprovider.me

import com.DefinitionParameters
import com.DependencyScope
import com.ServiceFactory
import mcdonalds.dataprovider.me.factories.MESNApiServiceFactory
import mcdonalds.dataprovider.me.proxies.MESNApiServiceProxy

internal object MeSnApiServiceProxyDefinition : Function2<DependencyScope, DefinitionParameters, MESNApiServiceProxy> {
    override fun invoke(scoped: DependencyScope, parameters: DefinitionParameters): MESNApiServiceProxy {
        // The factory is fetched from the scope without a qualifier and cast to ServiceFactory,
        // which the proxy constructor takes.
        return MESNApiServiceProxy(scoped.get(null, MESNApiServiceFactory::class, null) as ServiceFactory)
    }
}
