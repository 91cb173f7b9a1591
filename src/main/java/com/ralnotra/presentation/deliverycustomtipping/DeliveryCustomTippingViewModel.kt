/*
 * Handles the custom delivery tip sheet: it shows the entry form, checks the entered amount and
 * then applies a tip to the order. The ViewAppeared event must come first, because its handler
 * stores the order's tipping range and emits the form state with any prefilled value. The
 * ConfirmPressed handler checks the amount against that stored range with isAmountWithinRange. It
 * then selects a no-tip or custom option on the order, or re-emits the form with an error message.
 * The sheet is dismissed unless the amount was rejected.
 */
package com.ralnotra.presentation.deliverycustomtipping

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.contains
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deliverycustomtipping.models.TippingRangeValidation
import com.ralnotra.presentation.deliverycustomtipping.models.TippingRangeValidation.Invalid
import com.ralnotra.presentation.deliverycustomtipping.models.TippingRangeValidation.Valid
import com.ralnotra.presentation.deliverycustomtipping.models.TippingRangeValidation.Zero
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.order.OrderRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * View model for the Delivery Custom Tipping page
 */
internal class DeliveryCustomTippingViewModel(
    private val analytics: FirebaseAnalytics,
    private val orderRepository: OrderRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    val order: Order,
    errorHandler: RevolverErrorHandler<DeliveryCustomTippingState, DeliveryCustomTippingEffect, Throwable>,
    initialState: DeliveryCustomTippingState = DeliveryCustomTippingState.Loading()
) : RevolverViewModel<DeliveryCustomTippingEvent, DeliveryCustomTippingState, DeliveryCustomTippingEffect>(initialState) {


    /**
     * Each handler is registered for its own event subtype, and failures from either handler are
     * passed to the injected error handler.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onConfirmPressed)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Stays null until onViewAppeared runs. While it is null, a confirmed amount is applied as a
     * custom tip without any range check.
     */
    internal var cachedTippingRange: TippingRange? = null

    private suspend fun onConfirmPressed(
        event : DeliveryCustomTippingEvent.ConfirmPressed,
        emitter: Emitter<DeliveryCustomTippingState, DeliveryCustomTippingEffect>
    ) {
        val amountString: String? = event.amount?.replace(",", ".")
        // Logging analytics
        analytics.logEvent("select_content") {
            // A null amount is logged as an empty string.
            param("content_type", amountString ?: "")
        }

        // Create TippingOption for custom tip case and for no tip case.
        val customTippingOption =
            TippingOption(type = TippingAmountType.Custom(amountString), title = "", validationValue = -1)
        val noTipOption = TippingOption(type = TippingAmountType.NoTip, title = null, validationValue = 0)

        // When the amount is null, no tipping option is selected and control goes straight to the
        // dismissal below.
        amountString?.let { customTipAmount ->
            // If tipping range is cached, check if user provided amount falls within it.
            cachedTippingRange?.let { range ->
                val result = isAmountWithinRange(range, customTipAmount)

                when (result) {
                    is Zero -> order.selectTippingOptionAndValidate(noTipOption)
                    is Valid -> order.selectTippingOptionAndValidate(customTippingOption)
                    is Invalid -> {
                        // The state is emitted again with the user's text kept and the translated
                        // min/max message shown, so the user can correct the amount.
                        emitter.state(
                            DeliveryCustomTippingState.CustomTipping(
                                prefilledValue = customTipAmount,
                                validationError = result.errorMessage,
                                currencySymbol = order.currencySymbol,
                                currencySymbolLeading = order.isCurrencySymbolLeading
                            )
                        )
                        // Returning here skips the dismissal, so the sheet stays open after an
                        // invalid amount.
                        return
                    }
                }
            } ?: run {
                // Case when we didn't cache the tipping range.
                order.selectTippingOptionAndValidate(customTippingOption)
            }
        }

        // This is reached after a null amount, a Zero or Valid result, or a confirm with no stored
        // range.
        val navigationEvent = navigation.dismiss()
        emitter.effect(DeliveryCustomTippingEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        event : DeliveryCustomTippingEvent.ViewAppeared,
        emitter: Emitter<DeliveryCustomTippingState, DeliveryCustomTippingEffect>

    ) {
        // The route params arrive serialized in the event. They are decoded here to get the
        // prefilled value and to record the current route.
        val params: Route.CustomTipping.Params = navigation
            .deserializeRouteParams(route = Route.CustomTipping, params = event.params)
        val routeInstance = RouteInstance.from(Route.CustomTipping, params)
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // Cache tipping range to validate against before making call to order service to set tip.
        cachedTippingRange = order.getTippingRange()
        emitter.state(
            DeliveryCustomTippingState.CustomTipping(
                prefilledValue = params.prefilledValue,
                validationError = null,
                currencySymbol = order.currencySymbol,
                currencySymbolLeading = order.isCurrencySymbolLeading
            )
        )

        navigation.onScreenDataLoaded(Route.CustomTipping)
    }

    internal fun isAmountWithinRange(
        range: TippingRange,
        amount: String
    ): TippingRangeValidation {
        // The error message is built before parsing, from the range bounds formatted by the order,
        // so every Invalid result carries the same text.
        val errorMessage = remoteStringRepository.translate(
            key = PhraseKeys.ORDER_CONFIRM_TIPPING_SHEET_VALIDATION_ERROR,
            values = mapOf(
                "min" to order.formatMinorUnitAmount(range.min),
                "max" to order.formatMinorUnitAmount(range.max)
            )
        )
        // Text that does not parse is rejected. For example, "abc" gives null and so returns
        // Invalid.
        val amountAsDouble = amount.toDoubleOrNull() ?: return Invalid(errorMessage)

        // Zero is checked before the range, so "0,00" (normalized to 0.0) returns Zero and becomes
        // a no-tip selection even if the range minimum is above zero.
        if (amountAsDouble == 0.0) return Zero

        val amountAsMinorUnit = order.convertStringToMinorUnitFormat(amountAsDouble)

        // The range is tested in minor units, the same units its min and max are formatted from
        // above.
        return when (range.contains(amountAsMinorUnit)) {
            true -> Valid
            false -> Invalid(errorMessage)
        }
    }
}
