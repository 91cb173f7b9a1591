/*
 * Loads a pickup order by its check-in code and turns it into a screen state chosen by how the
 * order is handed over. fetchData runs loadOrderData in the view-model scope. loadOrderData
 * resolves the order values through fetchOrder, then gets the restaurant and the device's distance
 * to it, and publishes the result into a state flow that starts at Loading. uiState exposes that
 * flow as LiveData. Until fetchData is called, observers only ever see Loading.
 */
package com.ralnotra.ordering.checkout.pickup.order

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.utils.distanceTo
import com.ralnotra.mds.utils.getLastKnownLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mcdonalds.dataprovider.ordering.OrderingRepository
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
class PickupOrderViewModel(
    private val checkInCode: String,
    private val orderingRepository: OrderingRepository,
    private val order: Order,
    private val restaurantCatalog: RestaurantCatalog,
    private val crashlytics: Crashlytics
) : ViewModel() {

    /**
     * Holds the latest screen state, which fetchData replaces as a whole with either a success
     * state or an error state.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * Any throwable raised while loading, including the requireNotNull failures, is caught here
     * and published as UiState.Error carrying the exception.
     */
    fun fetchData(context: Context) {
        viewModelScope.launch(exceptionLogger) {
            try {
                val data = loadOrderData(context, checkInCode)
                uiStateFlow.update { data }
            } catch (e: Throwable) {
                Timber.tag("PickupOrder").e("Error: Could not load data for Order #$checkInCode")
                uiStateFlow.update { UiState.Error(e) }
            }
        }
    }

    /**
     * Each call wraps the same state flow in a new LiveData, so a new observer first receives the
     * current state.
     */
    fun uiState(): LiveData<UiState> {
        return uiStateFlow.asLiveData()
    }

    internal suspend fun fetchOrder(checkInCode: String): OrderValues {
        val firstAttempt = order.orderValues(checkInCode).getOrThrow()
        if (firstAttempt != null) return firstAttempt
        // The order may not be cached yet: refresh once and look it up again.
        crashlytics.log("orderValues null for checkInCode: $checkInCode, attempting refreshOrders")
        val refreshed = order.refreshOrders().getOrThrow()
        val finalValue = order.orderValues(checkInCode).getOrThrow()
        crashlytics.log("refreshOrders result: $refreshed, orderValues after refresh: ${finalValue != null}, checkInCode: $checkInCode")
        // If the value is still null after the refresh, this throws IllegalArgumentException,
        // which fetchData turns into an error state.
        requireNotNull(finalValue) { "orderValues missing" }
        return finalValue
    }

    /**
     * The whole lookup runs on the IO dispatcher. A missing display number or missing restaurant
     * data aborts it with IllegalArgumentException.
     */
    private suspend fun loadOrderData(context: Context, checkInCode: String) = withContext(Dispatchers.IO) {
        val orderValues = fetchOrder(checkInCode)

        val displayNumber = requireNotNull(orderValues.displayNumber) { "displayNumber is missing" }

        val restaurant = requireNotNull(orderingRepository.getRestaurantData(orderValues.restaurantId)) {
            "restaurant missing"
        }

        // When no last known location is available, the distance falls back to 0 rather than null.
        val distance = context.getLastKnownLocation()?.let { restaurant.distanceTo(it) } ?: 0

        when (orderValues.podType) {
            PodType.COUNTER -> UiState.FrontCounter(restaurant, distance, displayNumber)
            PodType.COUNTER_SINGLE -> UiState.FrontCounterSingle(restaurant, distance, displayNumber)
            PodType.COUNTER_FAMILY -> UiState.FrontCounterFamily(restaurant, distance, displayNumber)
            PodType.DRIVE_THRU -> {
                // first() takes the warning flag's current value from the catalog flow, suspending
                // until that flow emits once.
                val shouldShowDriveThruWarning = restaurantCatalog.shouldShowDriveThruWarning().first()
                UiState.DriveThru(restaurant, distance, displayNumber, shouldShowDriveThruWarning)
            }
            // A missing locationId becomes an empty string here, as it does in the three
            // table-service branches.
            PodType.CURBSIDE -> UiState.Curbside(restaurant, distance, displayNumber, orderValues.locationId ?: "")
            PodType.SELF_RECOVER -> UiState.SelfRecovery(restaurant, distance, displayNumber)
            PodType.TABLE_SERVICE -> UiState.TableService(
                restaurant,
                distance,
                displayNumber,
                orderValues.locationId ?: ""
            )
            PodType.TABLE_SERVICE_SINGLE -> UiState.TableServiceSingle(
                restaurant,
                distance,
                displayNumber,
                orderValues.locationId ?: ""
            )
            PodType.TABLE_SERVICE_FAMILY -> UiState.TableServiceFamily(
                restaurant,
                distance,
                displayNumber,
                orderValues.locationId ?: ""
            )
            else -> {
                // Any other pod type yields an Error with no cause instead of throwing, so this
                // case never reaches the catch block in fetchData.
                Timber.tag("PickupOrder").e("Un expected Pod, Order = $orderValues")
                UiState.Error()
            }
        }
    }
}
