/*
 * Resolves a DealsRemoteSource from the component's Koin container on every call, using the stored
 * qualifier and lazily built parameters.
 */
package mcdonalds.dataprovider.section.deal

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DealsRemoteSourceInjection(private val inject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :
        () -> DealsRemoteSource {
    override fun invoke(): DealsRemoteSource {
        return inject.getKoin().get(DealsRemoteSource::class, qualifier, parameters)
    }

}
