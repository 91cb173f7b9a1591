/*
 * Koin definition function that creates a new MENewsRemoteSource and returns it typed as the
 * NewsRemoteSource interface, with no dependencies taken from the scope.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.home.MENewsRemoteSource
import mcdonalds.dataprovider.section.home.NewsRemoteSource

internal object MENewsRemoteSourceDefinition : Function2<Scope, ParametersHolder, NewsRemoteSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NewsRemoteSource {
        return MENewsRemoteSource()
    }
}
