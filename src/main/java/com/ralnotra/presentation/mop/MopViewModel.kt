/*
 * Turns events from the order screen into navigation effects or screen effects, using the Revolver
 * handlers registered in init. Handlers that open a picker (restaurant finder, location input or
 * scanner) first register a request id with navigation. When the screen appears again,
 * onViewAppeared reads the results back under those same ids and decides what to emit. params is
 * assigned in onViewAppeared and read later by onLoginRequired, so ViewAppeared must be handled
 * first. Basket updates schedule or cancel an abandon-cart reminder, depending on remote config.
 */
package com.ralnotra.presentation.mop

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.localnotifications.LocalNotifications
import com.ralnotra.lib.localnotifications.models.LocalNotification
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.mop.models.DealToConfigure
import com.ralnotra.presentation.mop.models.OrderMode
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.menu.MenuRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * errorHandler is used only in init, to register the Throwable handler. initialState defaults to
 * MopState.Mop, and none of the handlers below change state; they only emit effects.
 */
class MopViewModel(
    private val dealsRepository: DealsRepository,
    private val linkMapper: NavigationLinkMapper,
    private val remoteConfigDataSource: MopRemoteConfigDataSource,
    private val remoteStringRepository: RemoteStringRepository,
    private val menuRepository: MenuRepository,
    private val navigation: Navigation,
    private val localNotifications: LocalNotifications,
    private val imageUrlBuilder: ImageUrlBuilder,
    errorHandler: RevolverErrorHandler<MopState, MopEffect, Throwable>,
    initialState: MopState = MopState.Mop
) : RevolverViewModel<MopEvent, MopState, MopEffect>(
    initialState = initialState
) {
    /**
     * Assigned on every ViewAppeared. Reading it before the first ViewAppeared throws
     * UninitializedPropertyAccessException, which onLoginRequired would do if LoginRequired
     * arrived first.
     */
    internal lateinit var params: Route.Order.Params

    /**
     * Registers one handler per event type. Any Throwable raised by a handler goes to
     * errorHandler.handleError.
     */
    init {
        addEventHandler<MopEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<MopEvent.RestaurantSelectionRequired>(::onRestaurantSelectionRequired)
        addEventHandler<MopEvent.InvoiceMethodSelectionRequired>(::onInvoiceMethodSelectionRequired)
        addEventHandler<MopEvent.PickOptionTableNumberListItemPressed>(::onPickupOptionTableNumberListItemPressed)
        addEventHandler<MopEvent.PickOptionSingleTableNumberListItemPressed>(::onPickupOptionSingleTableNumberListItemPressed)
        addEventHandler<MopEvent.PickOptionFamilyTableNumberListItemPressed>(::onPickupOptionFamilyTableNumberListItemPressed)
        addEventHandler<MopEvent.NavigateBackToDealsRedemptionRequired>(::onOfferErrorNavigateBackToDealsRedemption)
        addEventHandler<MopEvent.PickOptionCurbsideNumberListItemPressed>(::onPickupOptionCurbsideNumberListItemPressed)
        addEventHandler<MopEvent.LoginRequired>(::onLoginRequired)
        addEventHandler<MopEvent.UrlReceived>(::onUrlReceived)
        addEventHandler<MopEvent.LoyaltyConsentRequired>(::onLoyaltyConsentRequired)
        addEventHandler<MopEvent.BasketUpdated>(::onBasketUpdated)
        addEventHandler<MopEvent.PurchaseCompleted>(::onPurchaseComplete)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    /**
     * Only clears the deals cache. It emits no state and no effect.
     */
    private fun onPurchaseComplete(event: MopEvent.PurchaseCompleted, context: Emitter<MopState, MopEffect>) {
        dealsRepository.clearDealsCache()
    }

    private suspend fun onBasketUpdated(event: MopEvent.BasketUpdated, context: Emitter<MopState, MopEffect>) {
        // The whole reminder logic is skipped when it is disabled or the time is not above 0.0. In
        // that case neither scheduling nor cancelling happens, so an earlier reminder is left as
        // it is.
        val abandonCartReminderTime = remoteConfigDataSource.abandonCartReminderTime
        if (!remoteConfigDataSource.abandonCartReminderDisable && abandonCartReminderTime > 0.0) {
            // Example: a time of 30.0 with productsCount 2 schedules a reminder after 30.0
            // minutes. The same config with productsCount 0 takes the cancel branch instead.
            if (event.productsCount > 0) {
                // notifyAfterInMinutes re-reads the config property rather than using the local
                // value checked above. The title and body are translated from phrase keys each
                // time the basket changes.
                localNotifications.scheduleNotification(
                    LocalNotification(
                        notifyAfterInMinutes = remoteConfigDataSource.abandonCartReminderTime,
                        title = remoteStringRepository.translate(PhraseKeys.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TITLE),
                        message = remoteStringRepository.translate(PhraseKeys.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_BODY),
                        category = "order",
                        deeplink = "quavaza://quavaza-order"
                    )
                )
            } else {
                // Cancels by the fixed id 1000. The scheduled notification above passes no id, so
                // the two only match if LocalNotifications assigns that id itself.
                localNotifications.cancelNotification(notificationId = 1000)
            }
        }
    }

    private suspend fun onInvoiceMethodSelectionRequired(
        event: MopEvent.InvoiceMethodSelectionRequired,
        context: Emitter<MopState, MopEffect>
    ) {
        // No request id is registered here, so onViewAppeared reads no result back from the
        // invoice method screen.
        val navigationEvent = navigation.pushAsModal(
            destination = Route.PaymentsInvoiceMethod,
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
        context.effect(MopEffect.Navigation(navigationEvent))
    }

    private suspend fun onLoginRequired(
        event: MopEvent.LoginRequired,
        context: Emitter<MopState, MopEffect>
    ) {
        // Rebuilds the order route from the current params and uses it for both the success and
        // the failure redirect, so login returns to this screen whatever the outcome.
        val nextRouteKmm = navigation.buildKmmRoute(Route.Order, params)
        val navigationEvent = navigation.pushAsModal(
            destination = Route.Login,
            params = Route.Login.Params(
                redirectOnSuccessRoute = nextRouteKmm,
                redirectOnFailedRoute = nextRouteKmm
            ),
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
        context.effect(MopEffect.Navigation(navigationEvent))
    }

    private suspend fun onLoyaltyConsentRequired(
        event: MopEvent.LoyaltyConsentRequired,
        context: Emitter<MopState, MopEffect>
    ) {
        // No modalType is passed, so whatever default pushAsModal uses applies, unlike the
        // full-screen modals elsewhere in this class.
        val navigationEvent = navigation.pushAsModal(
            destination = Route.AccountLoyaltyConsent,
            params = AccountDetailsParams(AccountDetailsParams.DetailsScreen.Loyalty)
        )

        context.effect(MopEffect.Navigation(navigationEvent))
    }

    private suspend fun onOfferErrorNavigateBackToDealsRedemption(
        event: MopEvent.NavigateBackToDealsRedemptionRequired,
        context: Emitter<MopState, MopEffect>
    ) {
        // The target is the deals screen with default params.
        val routeInstance = RouteInstance.from(
            Route.Deals,
            Route.Deals.Params()
        )

        // If the order route is a tab bar entry, the root is replaced with the deals route.
        // Otherwise the order screen is simply popped off the stack.
        val eventToPassToContext = if(menuRepository.isOnTabbar(RouteName.Order)) {
            navigation.setRootScreen(navigation.buildKmmRoute(routeInstance = routeInstance))
        } else {
            navigation.pop()
        }

        context.effect(MopEffect.Navigation(navigationEvent = eventToPassToContext))
    }

    private suspend fun onPickupOptionCurbsideNumberListItemPressed(
        event: MopEvent.PickOptionCurbsideNumberListItemPressed,
        context: Emitter<MopState, MopEffect>
    ) {
        // Registration has to come before the push so the input screen's result is stored under
        // this id. onViewAppeared reads it back as a PickupOptionLocationNumberResult.
        navigation.registerForResult("mop_curbside_number_request_id")
        val eventToPassToContext = navigation.push(
            destination = Route.OrderPickupLocationInput,
            params = Route.OrderPickupLocationInput.Params(
                origin = Route.OrderPickupLocationInput.Origin.MOP,
                locationType = Route.OrderPickupLocationInput.LocationType.Curbside,
                requestId = "mop_curbside_number_request_id"
            )
        )
        context.effect(MopEffect.Navigation(navigationEvent = eventToPassToContext))
    }

    private suspend fun onPickupOptionFamilyTableNumberListItemPressed(
        event: MopEvent.PickOptionFamilyTableNumberListItemPressed,
        context: Emitter<MopState, MopEffect>
    ) {
        // The three table handlers differ only in the locationType they pass when the scanner is
        // off. When the scanner is on, all three push the same scanner params, and its manual
        // input is fixed to TableService.
        val isScannerEnabled = remoteConfigDataSource.showQrCodeScanner
        // All three table handlers share this request id, so onViewAppeared treats their results
        // the same way.
        navigation.registerForResult("mop_table_number_request_id")
        val eventToPassToContext = if (isScannerEnabled) {
            navigation.push(
                destination = Route.Scanner,
                params = buildScannerParams()
            )
        } else {
            navigation.push(
                destination = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceFamily,
                    requestId = "mop_table_number_request_id"
                )
            )
        }
        context.effect(MopEffect.Navigation(navigationEvent = eventToPassToContext))
    }

    private suspend fun onPickupOptionSingleTableNumberListItemPressed(
        event: MopEvent.PickOptionSingleTableNumberListItemPressed,
        context: Emitter<MopState, MopEffect>
    ) {
        // Same flow as the family table handler, except that it uses TableServiceSingle for manual
        // input.
        val isScannerEnabled = remoteConfigDataSource.showQrCodeScanner
        navigation.registerForResult("mop_table_number_request_id")
        val eventToPassToContext = if (isScannerEnabled) {
            navigation.push(
                destination = Route.Scanner,
                params = buildScannerParams()
            )
        } else {
            navigation.push(
                destination = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceSingle,
                    requestId = "mop_table_number_request_id"
                )
            )
        }
        context.effect(MopEffect.Navigation(navigationEvent = eventToPassToContext))
    }

    private suspend fun onPickupOptionTableNumberListItemPressed(
        event: MopEvent.PickOptionTableNumberListItemPressed,
        context: Emitter<MopState, MopEffect>
    ) {
        // Same flow as the family table handler, except that it uses TableService for manual
        // input.
        val isScannerEnabled = remoteConfigDataSource.showQrCodeScanner
        navigation.registerForResult("mop_table_number_request_id")
        val eventToPassToContext = if (isScannerEnabled) {
            navigation.push(
                destination = Route.Scanner,
                params = buildScannerParams()
            )
        } else {
            navigation.push(
                destination = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableService,
                    requestId = "mop_table_number_request_id"
                )
            )
        }
        context.effect(MopEffect.Navigation(navigationEvent = eventToPassToContext))
    }

    private suspend fun onRestaurantSelectionRequired(
        event: MopEvent.RestaurantSelectionRequired,
        context: Emitter<MopState, MopEffect>
    ) {
        // The selected restaurant comes back under this id as a SelectedRestaurantResult, which
        // onViewAppeared checks first.
        navigation.registerForResult("mop_request_id")
        val navigationEvent: NavigationEvent = navigation.pushAsModal(
            destination = Route.RestaurantFinder,
            params = Route.RestaurantFinder.Params(
                origin = Route.RestaurantFinder.Origin.Mop,
                requestId = "mop_request_id"
            ),
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
        context.effect(MopEffect.Navigation(navigationEvent))
    }

    private suspend fun onUrlReceived(
        event: MopEvent.UrlReceived,
        context: Emitter<MopState, MopEffect>
    ) {
        // Each step returns without emitting anything. For example, a blank URL, a link the mapper
        // cannot translate, or a null navigation event all end the handler silently.
        val validUrl = event.url.takeIf { it.isNotBlank() } ?: return
        val nextRoute = linkMapper.translateLinkToKmmRoute(link = validUrl) ?: return
        val navigationEvent = navigation.pushAsModal(nextRoute) ?: return
        context.effect(MopEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        event: MopEvent.ViewAppeared,
        context: Emitter<MopState, MopEffect>
    ) {
        // Deserialized again on each appearance, replacing the previous params.
        params = navigation.deserializeRouteParams(Route.Order, event.params)
        val orderRouteInstance = RouteInstance.from(Route.Order, params)
        navigation.setCurrentRouteOnScreenView(route = orderRouteInstance)
        // Each result is cast with as?. A missing result, or one of another type, becomes null and
        // is ignored.
        val restaurantSelectionResult = navigation.checkForResult("mop_request_id")
            as? Route.RestaurantFinder.SelectedRestaurantResult
        val tableNumberSelectionResult = navigation.checkForResult("mop_table_number_request_id")
            as? Route.OrderPickupLocationInput.PickupOptionLocationNumberResult
        val curbsideNumberSelectionResult = navigation.checkForResult("mop_curbside_number_request_id")
            as? Route.OrderPickupLocationInput.PickupOptionLocationNumberResult
        // A freshly selected restaurant takes priority over the route param. For example,
        // params.restaurantId A with a selection result B gives B.
        val restaurantId = restaurantSelectionResult?.restaurantId  ?:  params.restaurantId
        val dealToConfigure = params.dealToConfigure
        if (restaurantId == null) {
            // Only the first matching branch emits. A table result wins over a curbside result,
            // then an orderId, then a deal, and otherwise plain order mode setup is emitted.
            when {
                tableNumberSelectionResult != null -> context.effect(
                    MopEffect.SetTableNumber(
                        tableNumber = tableNumberSelectionResult.locationNumber,
                        wasQrCodeScanned = params.isScannedFromQRCode
                    )
                )
                curbsideNumberSelectionResult != null -> context.effect(
                    MopEffect.SetCurbsideNumber(curbsideNumber = curbsideNumberSelectionResult.locationNumber)
                )
                // The orderId is passed as a string, whatever its type in params.
                params.orderId != null -> context.effect(
                    MopEffect.NavigateToDeliveryTrackingView(
                        orderId = params.orderId.toString()
                    )
                )
                // If the deal lookup returns null, SetupOrderMode is still emitted, with a null
                // dealToConfigure.
                dealToConfigure != null -> context.effect(
                    MopEffect.SetupOrderMode(
                        preselectedOrderMode = params.mopFlow.toOrderMode(),
                        dealToConfigure = dealsRepository.getDealsOfferDetails(offerKey = dealToConfigure)?. let {
                            DealToConfigure.from(it, imageUrlBuilder)
                        }
                    )
                )
                else -> context.effect(
                    MopEffect.SetupOrderMode(
                        preselectedOrderMode = params.mopFlow.toOrderMode()
                    )
                )
            }
        } else {
            // When a restaurant is known, table and curbside results are ignored. tableNumber
            // comes from params instead.
            context.effect(
                MopEffect.SelectedRestaurant(
                    restaurantId = restaurantId,
                    tableNumber = params.tableNumber,
                    wasQrCodeScanned = params.isScannedFromQRCode
                )
            )
            // This runs after SelectedRestaurant, so the add-to-bag effect follows the restaurant
            // effect. No effect is emitted when there is no deal key or the lookup returns null.
            params.dealToConfigure?.let { dealsOfferKey ->
                dealsRepository.getDealsOfferDetails(dealsOfferKey)?.let { dealsDetailItem ->
                    context.effect(
                            MopEffect.NavigateToAddToBag(
                            dealToConfigure = DealToConfigure.from(dealsDetailItem, imageUrlBuilder),
                            navigateMopTo = params.mopFlow.toOrderMode()
                        )
                    )
                }
            }
        }
        // Runs after either branch, but only if nothing above threw.
        navigation.onScreenDataLoaded(Route.Order)
    }
    /**
     * Builds the scanner config. The manual input button text and its route are both set only when
     * enableLocationInputButton is true, and both are null otherwise.
     */
    private fun buildScannerParams(): Route.Scanner.Params {
        val isLocationInputButtonEnabled = remoteConfigDataSource.enableLocationInputButton
        val locationInputRoute = if (isLocationInputButtonEnabled) {
            // The manual input route uses Origin.Scanner and the same table request id, so a typed
            // number comes back the same way as a scanned one.
            val routeInstance = RouteInstance.from(
                Route.OrderPickupLocationInput,
                Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.Scanner,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableService,
                    requestId = "mop_table_number_request_id"
                )
            )
            navigation.buildKmmRoute(routeInstance)
        } else {
            null
        }
        val scannerLabel = if (isLocationInputButtonEnabled) {
            remoteStringRepository.translate(PhraseKeys.SCANNER_MANUAL_INPUT_LABEL)
        } else {
            null
        }
        return Route.Scanner.Params(
            requestId = "mop_table_number_request_id",
            config = Route.Scanner.Params.ScannerConfig(
                mode = Route.Scanner.Params.ScannerMode.QrCodeScanning,
                origin = Route.Scanner.Params.Origin.Mop,
                manualInputButtonText = scannerLabel,
                manualInputButtonRoute = locationInputRoute,
                tooltip = remoteStringRepository.translate(PhraseKeys.SCANNER_QRCODE_POSITION_TOOLTIP)
            )
        )
    }
    /**
     * Because this when is an expression, the null, Delivery and Pickup branches cover every value
     * of the nullable MopFlow.
     */
    private fun Route.Order.Params.MopFlow?.toOrderMode(): OrderMode? = when(this) {
        null -> null
        Route.Order.Params.MopFlow.Delivery -> OrderMode.Delivery
        Route.Order.Params.MopFlow.Pickup -> OrderMode.Pickup
    }
}
