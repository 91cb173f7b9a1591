/*
 * Koin definition function returning an MEDealRemoteSource typed as DealsRemoteSource, with its
 * safetyNetAttestAssistant resolved from the scope, so creation fails if that assistant is not
 * registered.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.deal.MEDealRemoteSource
import mcdonalds.dataprovider.section.deal.DealsRemoteSource

internal object MEDealRemoteSourceDefinition : Function2<Scope, ParametersHolder, DealsRemoteSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DealsRemoteSource {
        return MEDealRemoteSource(safetyNetAttestAssistant = p1.get())
    }
}
