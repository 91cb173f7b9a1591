/*
 * Adapts the restaurant repository and market state to the mop provider contract. Both suspend
 * lookups swallow failures and return null or an empty list instead. getLanguageAndMarket reads
 * the selected market synchronously and requires that a market has been chosen.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.presentation.mop.models.MopLanguageAndMarket
import com.ralnotra.presentation.mop.models.MopRestaurant
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import kotlinx.coroutines.CancellationException

class MopRestaurantProviderImpl(
    private val restaurantRepository: RestaurantRepository,
    private val marketState: MarketStateHolder,
) : MopRestaurantProvider {

    /**
     * A repository failure and having no closest restaurant both yield null, so callers cannot
     * tell the two apart.
     */
    override suspend fun getClosestMopRestaurantId(): String? {
        return try {
            val restaurant = restaurantRepository.getClosestMopRestaurant()
            restaurant?.id
        } catch (e: Throwable) {
            null
        }
    }

    override fun getLanguageAndMarket(): MopLanguageAndMarket {
        // Callers must make sure a market is selected first; otherwise this throws instead of
        // returning a default.
        if (!marketState.isMarketSelected) {
            throw IllegalStateException("No market was selected")
        }
        return MopLanguageAndMarket(
            marketState.selectedMarket.marketId,
            marketState.selectedMarket.language,
        )
    }

    override suspend fun getMopRestaurants(): List<MopRestaurant> {
        return try {
            // The tax flag is fetched once and applied to every mapped restaurant.
            val showTaxInfo = restaurantRepository.shouldShowTaxIdInfo()
            // A null list becomes empty, and only entries with mopEnabled set are mapped. For
            // example, three restaurants with one enabled give a one-item list.
            restaurantRepository.getRestaurants().orEmpty().let { restaurants ->
                restaurants
                    .filter(RestaurantWithOpenState::mopEnabled)
                    .map { mopRestaurant ->
                        MopRestaurant.from(
                            mopRestaurant,
                            showTaxInfo,
                        )
                    }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so coroutine cancellation still
            // propagates; any other exception gives an empty list.
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }
}
