/*
 * Supplies MELocationManager to a lazy delegate: each invoke resolves it through the given
 * service's getKoin(), with a null qualifier and null parameters.
 */
package mcdonalds.dataprovider.me.geofence

import org.koin.core.qualifier.Qualifier
import com.MELocationManager
import com.qo5

class LocationManagerLazy(
    private val service: qo5,
    qualifier: Qualifier?,
    parameters: Function0<*>?
) : Function0<MELocationManager> {
    override fun invoke(): MELocationManager {
        return service.getKoin().a.b().a(MELocationManager::class, null, null)
    }
}
