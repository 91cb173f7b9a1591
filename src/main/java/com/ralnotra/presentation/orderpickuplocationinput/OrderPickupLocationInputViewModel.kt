/*
 * Drives a screen where the user enters a curbside spot or table number for an order pickup. The
 * init block routes events to three handlers. The view-appeared handler must run first: it fills
 * the lateinit params and verification data that the back and confirm handlers read, and it emits
 * the OrderPickupLocation state that confirm requires. On confirm, the input is normalized and
 * validated against repository-supplied regexes and exclusion sets. An invalid value puts a
 * translated error on the current state; a valid one posts an optional result, records the
 * selection with the pickup location provider, and dismisses the screen.
 */
package com.ralnotra.presentation.orderpickuplocationinput

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.order.OrderRepository
import com.ralnotra.repository.order.models.OrderPickupLocationInputVerificationData
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Starts in Loading by default and stays there until a ViewAppeared event builds the real state.
 */
internal class OrderPickupLocationInputViewModel(
    private val navigation: Navigation,
    private val orderRepository: OrderRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val mopPickupLocationProvider: MopPickupLocationProvider,

    errorHandler: RevolverErrorHandler<OrderPickupLocationInputState, OrderPickupLocationInputEffect, Throwable>,
    initialState: OrderPickupLocationInputState = OrderPickupLocationInputState.Loading
) : RevolverViewModel<OrderPickupLocationInputEvent, OrderPickupLocationInputState, OrderPickupLocationInputEffect>(
    initialState
) {

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onBackButtonPressed)
        addEventHandler(::onConfirmPressed)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Both properties are assigned only in onViewAppeared. Reading them before that event throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.OrderPickupLocationInput.Params
    internal lateinit var inputVerificationData: OrderPickupLocationInputVerificationData

    private suspend fun onBackButtonPressed(
        pressed: OrderPickupLocationInputEvent.BackButtonPressed,
        emitter: Emitter<OrderPickupLocationInputState, OrderPickupLocationInputEffect>
    ) {
        // How the screen leaves depends on where it was opened from: a MOP origin dismisses the
        // screen, and a Scanner origin pops one route.
        val navigationEffect = when (params.origin) {
            Route.OrderPickupLocationInput.Origin.MOP -> navigation.dismiss()
            Route.OrderPickupLocationInput.Origin.Scanner -> navigation.pop()
        }
        emitter.effect(OrderPickupLocationInputEffect.Navigation(navigationEffect))
    }

    private suspend fun onConfirmPressed(
        pressed: OrderPickupLocationInputEvent.ConfirmPressed,
        emitter: Emitter<OrderPickupLocationInputState, OrderPickupLocationInputEffect>
    ) {
        val origin = params.locationType

        // Only TableServiceSingle and TableServiceFamily produce a non-null value, which is later
        // passed as podType. Plain TableService and Curbside yield null.
        val tableServiceType = when (origin) {
            Route.OrderPickupLocationInput.LocationType.TableServiceSingle,
            Route.OrderPickupLocationInput.LocationType.TableServiceFamily -> params.locationType

            else -> null
        }

        val locationType = params.locationType
        // Normalizing before validation means regexes and exclusion sets are checked against
        // uppercase, trimmed text, so " a1 " is tested as "A1".
        val inputValue = pressed.value.trim().uppercase()
        // Confirm is meaningless while the state is still Loading, so that case throws, and the
        // throw goes to the registered error handler.
        val state = state.value as? OrderPickupLocationInputState.OrderPickupLocation
            ?: throw IllegalStateException("Cannot confirm if Order pickup location is not found ")

        // Branches are tried in order, so the empty-input checks win first. For example, Curbside
        // with "  " trims to "" and gets the curbside message, while an empty value of any other
        // type gets the table service message. Format checks cover only TableService and Curbside,
        // so any non-empty Single or Family value passes.
        val error = when {
            inputValue.isEmpty() && locationType == Route.OrderPickupLocationInput.LocationType.Curbside -> {
                PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_ERROR
            }
            inputValue.isEmpty() -> {
                PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR
            }
            // matches requires the whole string to fit the pattern. A value that fits is still
            // rejected if it appears in the exclusion set.
            locationType == Route.OrderPickupLocationInput.LocationType.TableService &&
                (!inputVerificationData.tableServiceRegex.matches(inputValue) ||
                    inputValue in inputVerificationData.tableserviceAlphanumericExclusions) -> {
                PhraseKeys.ORDER_COLLECT_MODAL_TABLESERVICE_ALPHA_NUMERIC_WARNING
            }
            locationType == Route.OrderPickupLocationInput.LocationType.Curbside &&
                (!inputVerificationData.curbsideRegex.matches(inputValue) ||
                    inputValue in inputVerificationData.curbsideAlphanumericExclusions) -> {
                PhraseKeys.ORDER_COLLECT_MODAL_CURBSIDE_ALPHA_NUMERIC_WARNING
            }
            else -> {
                null
            }
        }

        // Returning here keeps an invalid value from being posted as a result, stored in the
        // provider, or followed by navigation.
        if (error != null) {
            emitter.state(
                state.copy(confirmButtonError = remoteStringRepository.translate(error))
            )
            return
        }

        // A result is delivered only when the caller supplied a requestId. Otherwise the value
        // reaches other code only through the provider.
        params.requestId?.let { requestId ->
            navigation.setResult(
                requestId,
                Route.OrderPickupLocationInput.PickupOptionLocationNumberResult(inputValue)
            )
        }

        // Curbside uses its own setter. Every table service variant goes to the table setter,
        // carrying the podType derived above.
        when (locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> {
                mopPickupLocationProvider.setSelectedCurbsideLocation(inputValue)
            }
            else -> {
                mopPickupLocationProvider.setSelectedTableNumberLocation(
                    inputValue,
                    podType = tableServiceType
                )
            }
        }

        // After a successful confirm the screen always dismisses, whatever its origin, unlike the
        // origin-dependent back handler.
        val navigationEffect = navigation.dismiss()
        emitter.effect(OrderPickupLocationInputEffect.Navigation(navigationEffect))
    }

    private suspend fun onViewAppeared(
        appeared: OrderPickupLocationInputEvent.ViewAppeared,
        emitter: Emitter<OrderPickupLocationInputState, OrderPickupLocationInputEffect>
    ) {
        // Params are deserialized and assigned before anything else because every later step in
        // this handler branches on params.locationType.
        params = navigation.deserializeRouteParams(Route.OrderPickupLocationInput, appeared.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.OrderPickupLocationInput, params))

        inputVerificationData = orderRepository.orderPickupLocationInputVerificationData

        val title = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_TITLE
            else -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_TITLE
        }
        val toolbarHeader = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_TOOLBAR_HEADER
            else -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_TOOLBAR_HEADER
        }

        val fieldLabel = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_FIELD_LABEL
            else -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_LABEL
        }

        val fieldPlaceholder = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_FIELD_PLACEHOLDER
            else -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_PLACEHOLDER
        }

        // Curbside input is limited to 2 characters, and every table service type is limited to 3.
        val maximumCharacters = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> 2
            else -> 3
        }

        val acceptsAlphanumeric = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> inputVerificationData.curbsideAlphanumericEnabled
            else -> inputVerificationData.tableserviceAlphanumericEnabled
        }

        // This when has no else branch, so it must list every location type. Adding a new type
        // will not compile until it gets a description here.
        val fieldDescription = when (params.locationType) {
            Route.OrderPickupLocationInput.LocationType.Curbside -> PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_DESCRIPTION
            Route.OrderPickupLocationInput.LocationType.TableService -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_DESCRIPTION
            Route.OrderPickupLocationInput.LocationType.TableServiceSingle -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_SINGLE_DESCRIPTION
            Route.OrderPickupLocationInput.LocationType.TableServiceFamily -> PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_FAMILY_DESCRIPTION
        }

        val orderPickupLocation = OrderPickupLocationInputState.OrderPickupLocation(
            title = remoteStringRepository.translate(title),
            toolbarHeader = remoteStringRepository.translate(toolbarHeader),
            fieldDescription = remoteStringRepository.translate(fieldDescription),
            fieldLabel = remoteStringRepository.translate(fieldLabel),
            fieldPlaceholder = remoteStringRepository.translate(fieldPlaceholder),
            maximumCharacters = maximumCharacters,
            alphanumericEnabled = acceptsAlphanumeric
        )

        // Replaces Loading with the ready state that onConfirmPressed requires.
        emitter.state(orderPickupLocation)

        // Reported only after the ready state has been emitted.
        navigation.onScreenDataLoaded(route = Route.OrderPickupLocationInput)
    }
}
