/*
 * Drives an order details screen by turning incoming events into screen states and one-off
 * effects. When the view appears, it records the current route, fetches the order and its
 * restaurant, and emits either built content or a generic error state. Cancelling takes two
 * events. A press re-reads the order from the repository and shows either a confirmation dialog or
 * a not-allowed dialog. A confirm asks the repository to mark the order cancelled, then shows a
 * toast and pops to the root, or shows an error dialog. Both cancel events rely on the Content
 * state produced by loading, so they do nothing before loading succeeds.
 */
package com.ralnotra.presentation.c3orderdetails

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3orderdetails.models.C3LoyaltyMessage
import com.ralnotra.presentation.c3orderdetails.models.C3RestaurantDetails
import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilder
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.order.models.C3CancelOrderNotAllowedException
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier

public class C3OrderDetailsViewModel(
    private val orderRepository: C3OrderRepository,
    private val restaurantRepository: RestaurantRepository,
    private val mopAccountProvider: MopAccountProvider,
    private val consentStateHolder: ConsentStateHolder,
    private val navigation: Navigation,
    private val contentBuilder: C3OrderDetailsContentBuilder,
    errorHandler: RevolverErrorHandler<C3OrderDetailsState, C3OrderDetailsEffect, Throwable>,
    initialState: C3OrderDetailsState = C3OrderDetailsState.Loading,
) : RevolverViewModel<C3OrderDetailsEvent, C3OrderDetailsState, C3OrderDetailsEffect>(initialState = initialState) {

    /**
     * Registers one handler per event type; errors that escape a handler go to the injected error
     * handler.
     */
    init {
        addEventHandler<C3OrderDetailsEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3OrderDetailsEvent.CancelOrderPressed>(::onCancelOrderPressed)
        addEventHandler<C3OrderDetailsEvent.CancelOrderConfirmed>(::onCancelOrderConfirmed)
        addEventHandler<C3OrderDetailsEvent.BackPressed>(::onBackPressed)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3OrderDetailsEvent.ViewAppeared,
        emitter: Emitter<C3OrderDetailsState, C3OrderDetailsEffect>,
    ) {
        // The route is set before loading, and onScreenDataLoaded runs only after loadOrderContent
        // returns, even when that emitted an error state.
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(
                Route.C3OrderDetailsPage,
                Route.C3OrderDetailsPage.Params(
                    orderId = event.orderId,
                    checkInCode = event.checkInCode
                )
            )
        )
        loadOrderContent(event.orderId, event.checkInCode, emitter)
        navigation.onScreenDataLoaded(Route.C3OrderDetailsPage)
    }

    private suspend fun onCancelOrderPressed(
        event: C3OrderDetailsEvent.CancelOrderPressed,
        emitter: Emitter<C3OrderDetailsState, C3OrderDetailsEffect>,
    ) {
        // A press before content has loaded, or after an error, is ignored and shows no dialog.
        val content = state.value as? C3OrderDetailsState.Content
            ?: return
        val translations = content.translations
        // Refresh the order from server to get the current state, avoiding stale local data.
        // If the refresh fails, the failure is logged and the cancel-not-allowed dialog is shown.
        val orderState = runCatching { orderRepository.refreshActiveOrder(content.orderId).state }
            .onFailure { Napier.w("Pre-cancel state refresh failed, proceeding optimistically: ${it.message}", tag = TAG) }
            .getOrNull()
        // A fresh state is required here, so a null from the failed refresh falls through to the
        // not-allowed branch.
        if (orderState != null && orderRepository.isOrderCancellable(orderState)) {
            emitter.effect(C3OrderDetailsEffect.ShowCancelConfirmationDialog(
                translations.cancelConfirmationTitle,
                translations.cancelConfirmationMessage,
                translations.confirmCancelButtonText,
                translations.dismissCancelButtonText,
            ))
        } else {
            emitter.effect(C3OrderDetailsEffect.ShowCancelNotAllowedDialog(
                translations.cancelNotAllowedTitle,
                translations.cancelNotAllowedBody,
                translations.cancelNotAllowedCloseButtonText
            ))
        }
    }

    private suspend fun onCancelOrderConfirmed(
        event: C3OrderDetailsEvent.CancelOrderConfirmed,
        emitter: Emitter<C3OrderDetailsState, C3OrderDetailsEffect>,
    ) {
        val content = state.value as? C3OrderDetailsState.Content
            ?: return
        val translations = content.translations
        // Marks the content as cancelling while the repository call is in flight.
        emitter.state(content.copy(cancelling = true))
        runCatching {
            orderRepository.updateOrderState(content.orderId, C3OrderState.Cancelled)
        }.onSuccess {
            emitter.effect(C3OrderDetailsEffect.ShowCancelOrderSuccessToast(translations.orderCancelledToastMessage))
            // The toast is emitted before the pop, so it is queued before navigation leaves the
            // screen.
            emitter.effect(C3OrderDetailsEffect.Navigation(navigation.popToRoot()))
        }.onFailure { error ->
            val effect = if (error is C3CancelOrderNotAllowedException) {
                C3OrderDetailsEffect.ShowCancelNotAllowedDialog(
                    translations.cancelNotAllowedTitle,
                    translations.cancelNotAllowedBody,
                    translations.cancelNotAllowedCloseButtonText
                )
            } else {
                C3OrderDetailsEffect.ShowCancelOrderFailedDialog(
                    translations.cancelNotAllowedTitle,
                    translations.cancelNotAllowedBody,
                    translations.cancelNotAllowedCloseButtonText
                )
            }
            emitter.effect(effect)
        }
        (state.value as? C3OrderDetailsState.Content)?.let {
            emitter.state(it.copy(cancelling = false))
        }
    }

    private suspend fun onBackPressed(
        event: C3OrderDetailsEvent.BackPressed,
        emitter: Emitter<C3OrderDetailsState, C3OrderDetailsEffect>,
    ) {
        // Back only emits a plain Pop effect and does not touch the state.
        emitter.effect(C3OrderDetailsEffect.Navigation(NavigationEvent.Pop))
    }

    suspend fun loadOrderContent(
        orderId: String,
        checkInCode: String?,
        emitter: Emitter<C3OrderDetailsState, C3OrderDetailsEffect>
    ) {
        // A null order results in GenericError wrapping an UnknownError with "Order not found"
        // instead of content.
        orderRepository.getOrderDetails(orderId, checkInCode)?.let { orderDetails ->
            val restaurantDetails = loadRestaurantDetails(orderDetails.restaurantId)
            // Translations come from the Loading object, not the current state, so a reload uses
            // the same texts.
            val translations = C3OrderDetailsState.Loading.translations
            // The loyalty message appears only when the account is logged in and consent allows
            // loyalty content; otherwise null is passed to the builder.
            val loyaltyMessage = if (mopAccountProvider.isLoggedIn() && consentStateHolder.isLoyaltyContentAllowed()) {
                C3LoyaltyMessage(message = translations.loyaltyMessage)
            } else null
            emitter.state(
                contentBuilder.buildContent(
                    orderDetails = orderDetails,
                    restaurantDetails = restaurantDetails,
                    loyaltyMessage = loyaltyMessage,
                    translations = translations
                )
            )
        } ?: emitter.state(
            C3OrderDetailsState.GenericError(CommonErrorState.UnknownError(KmmException("Order not found")))
        )
    }

    /**
     * Never fails for a missing restaurant; it returns empty name and address with null
     * coordinates.
     */
    suspend fun loadRestaurantDetails(restaurantId: Int): C3RestaurantDetails {
        // The Int id is converted to its decimal string for the repository lookup.
        val restaurant = restaurantRepository.getRestaurantById(restaurantId.toString())
            ?: return C3RestaurantDetails("", "", null, null)
        // Null parts are dropped, then blank ones. For example, line1 "1 Main St", line2 null,
        // city "Springfield" and zip "  " give "1 Main St, Springfield".
        val address = listOfNotNull(
            restaurant.addressLine1,
            restaurant.addressLine2,
            restaurant.city,
            restaurant.zipCode
        ).filter { it.isNotBlank() }.joinToString(", ")
        return C3RestaurantDetails(
            name = restaurant.name ?: "",
            address = address,
            latitude = restaurant.latitude,
            longitude = restaurant.longitude
        )
    }

    public companion object {
        /**
         * Tag for the Napier warning logged when the pre-cancel refresh fails.
         */
        private const val TAG = "C3OrderDetailsViewModel"
    }
}
