package mcdonalds.dataprovider.me.deal

import com.ev2
import com.hw6
import com.i44
import mcdonalds.dataprovider.me.LocationManager

class LocationManagerProvider(
    private val koinComponent: i44,
    private val qualifier: hw6?,
    private val parameters: ev2?
) : () -> LocationManager {
    override operator fun invoke(): LocationManager {
        // Unlike the other providers, this resolves through the component's Koin instance on each
        // call, not through a scope passed in.
        return koinComponent.getKoin().a.d.a(parameters, LocationManager::class, qualifier)
    }
}
