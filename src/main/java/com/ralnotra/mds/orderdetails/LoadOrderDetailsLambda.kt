/*
 * Loads one order's details by check-in code, looks up its restaurant, then collects the ongoing
 * orders into UI states with OrderValuesCollector. The flow's failures go to ErrorStateCollector,
 * other failures also end in an error state, and cancellation is rethrown.
 */
package com.ralnotra.mds.orderdetails

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ralnotra.core.utils.getOrThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal class LoadOrderDetailsLambda(private val viewModel: DeliveryOrderDetailsViewModel) {

    suspend operator fun invoke() {
        val errorStateCollector = ErrorStateCollector(viewModel)
        try {
            // A null result fails here with IllegalArgumentException, which the general catch
            // below turns into an error state.
            val orderValues = requireNotNull(
                viewModel.order.orderValues(viewModel.checkInCode).getOrThrow()
            )
            val mopRestaurant = viewModel.orderingRepository.getRestaurantData(
                orderValues.restaurantId
            )
            viewModel.order.allOngoingOrderValues()
                .catch { errorStateCollector(this, it) }
                .collect(OrderValuesCollector(viewModel, orderValues, mopRestaurant))
        } catch (cancellation: CancellationException) {
            // A load replaced by a newer one ends here, without an error state.
            throw cancellation
        } catch (exception: Throwable) {
            viewModel.uiStateFlow.update { UiState.Error(exception) }
        }
    }
}
