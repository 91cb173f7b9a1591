/*
 * Koin definition function that creates a new MEActivityService with no dependencies, ignoring
 * both the scope and the parameters passed in.
 */
package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService

internal object MEActivityServiceDefinition : Function2<Scope, ParametersHolder, MEActivityService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEActivityService {
        return MEActivityService()
    }
}
