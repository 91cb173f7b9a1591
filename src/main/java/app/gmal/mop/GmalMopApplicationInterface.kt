/*
 * Public contract of the application: clearing module state and checking it for expiry, saving,
 * disposal, and accessors for the delivery, order and restaurant catalog modules. commonSaveState
 * reports failures as name and throwable pairs rather than throwing.
 */
package app.gmal.mop

import app.gmal.mop.koin.RuntimeVolatileKoinModule
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.ralnotra.core.errors.GmalMopException

@RuntimeVolatileKoinModule
@Deprecated(
    message =
        "GMAL MOP Application was Acme's original solution for DI for the clients before Koin existed, it should now be decommissioned and it's modules should be moved under Koin itself"
)
interface GmalMopApplicationInterface {
    fun clearAllState()
    fun clearPersistedState()
    @Throws(GmalMopException::class) fun clearStateIfExpired()
    fun commonSaveState() : List<Pair<String, Throwable>>
    fun delivery(): Delivery
    fun dispose()
    fun order(): Order
    fun restaurantCatalog(): RestaurantCatalog
}
