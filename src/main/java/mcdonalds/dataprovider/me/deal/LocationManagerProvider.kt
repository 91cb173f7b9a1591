package mcdonalds.dataprovider.me.deal

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import com.ev2
import mcdonalds.dataprovider.me.LocationManager

class LocationManagerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ev2?
) : () -> LocationManager {
    override operator fun invoke(): LocationManager {
        // Unlike the other providers, this resolves through the component's Koin instance on each
        // call, not through a scope passed in.
        return koinComponent.getKoin().a.d.a(parameters, LocationManager::class, qualifier)
    }
}
