/*
 * Supplies a LocationManager on demand, resolving it through the component's Koin container rather
 * than a scope, using the stored qualifier and parameters at each call.
 */
package mcdonalds.dataprovider.me.deal

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import mcdonalds.dataprovider.me.LocationManager

class LocationManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationManager {
    override operator fun invoke(): LocationManager {
        return koinComponent.getKoin().get(LocationManager::class, qualifier, parameters)
    }
}
