/*
 * Serves MopRestaurant lookups from an in-memory map keyed by restaurant id, which is filled in
 * the background from an injected presentation-layer provider. A lookup that misses returns null
 * at once and starts a refresh, and warmUpCache starts one only when the map is empty. An atomic
 * flag allows only one refresh coroutine to run at a time. Entries are added or overwritten, never
 * removed.
 */
package mcdonalds.fake.restaurants

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MopRestaurantProviderImpl(
    private val applicationScope: CoroutineScope
) : MopRestaurantProvider, KoinComponent {

    /**
     * Resolved only when first read, inside the refresh coroutine.
     */
    private val restaurantProviderLazy =
        inject<com.ralnotra.presentation.mop.providers.MopRestaurantProvider>()
    private val restaurantCache = ConcurrentHashMap<Int, MopRestaurant>()
    /**
     * True while a refresh coroutine is running; cleared when it ends, even on failure.
     */
    private val refreshInProgress = AtomicBoolean(false)

    // This cache holds restaurants loaded from the real provider.
    override fun getMopRestaurant(restaurantId: Int): MopRestaurant? {
        // A miss does not wait for the refresh, so the caller gets null and must ask again after
        // the cache fills.
        val restaurant = restaurantCache[restaurantId]
        if (restaurant == null) {
            Timber.tag("MopRestaurantProvider").w("Restaurant with ID %d not found in cache. Cache might be empty or stale.", restaurantId)
            refreshCache() // Trigger a background refresh
        } else {
            Timber.tag("MopRestaurantProvider").v("Restaurant with ID %d found in cache.", restaurantId)
        }
        return restaurant
    }

    override fun warmUpCache() {
        if (restaurantCache.isEmpty()) {
            refreshCache()
        }
    }

    fun refreshCache() {
        Timber.tag("MopRestaurantProvider").d("Cache refresh requested.")
        // Only the caller that flips false to true launches a refresh; concurrent callers log and
        // return.
        if (refreshInProgress.compareAndSet(false, true)) {
            Timber.tag("MopRestaurantProvider").i("Starting new cache refresh process.")
            applicationScope.launch {
                try {
                    val realProvider = restaurantProviderLazy.value

                    // Restaurants without rid are skipped, so the 0 default in toMopRestaurant is
                    // never used from here.
                    realProvider.getMopRestaurants().forEach { restaurant ->
                        val restaurantId = restaurant.rid ?: return@forEach
                        restaurantCache[restaurantId] = toMopRestaurant(restaurant)
                    }
                } finally {
                    // Without this reset, one failed fetch would block every later refresh.
                    refreshInProgress.set(false)
                }
            }
        } else {
            Timber.tag("MopRestaurantProvider").d("Cache refresh already in progress. Skipping request.")
        }
    }

    // Maps the presentation model to the data provider model, replacing missing values with defaults.
    private fun toMopRestaurant(restaurant: com.ralnotra.presentation.mop.models.MopRestaurant): MopRestaurant =
        MopRestaurant(
            restaurant.name ?: "",
            restaurant.address ?: "",
            restaurant.rid ?: 0,
            restaurant.lng ?: 0.0,
            restaurant.lat ?: 0.0,
            restaurant.zipCode ?: "",
            restaurant.city ?: "",
            restaurant.addressDisplayString ?: "",
            restaurant.companyTitle,
            restaurant.taxId
        )

    companion object
}
