/*
 * Models the order details screen as a closed set of states: loading, loaded content and a generic
 * error. Each state instance also carries a translations object whose localized labels are
 * resolved when that instance is constructed. This means any state emitted to the screen brings
 * its own copy of the texts. Content holds preformatted strings such as the total and order
 * number, plus flags for cancel and delivery handling.
 */
package com.ralnotra.presentation.c3orderdetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.ralnotra.presentation.c3orderdetails.models.C3LoyaltyMessage
import com.ralnotra.presentation.c3orderdetails.models.C3PricingDetails
import com.ralnotra.presentation.c3orderdetails.models.C3RestaurantDetails
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Being sealed, a when over C3OrderDetailsState can be exhaustive without an else branch.
 */
sealed class C3OrderDetailsState : TranslationComponent(), RevolverState {
    /**
     * A single shared instance, so its translations are resolved once and then reused for every
     * loading emission.
     */
    data object Loading : C3OrderDetailsState()

    /**
     * The cancelling flag defaults to false, so callers can omit it when building content and
     * change it later with copy. Every copy is a new instance and therefore resolves a fresh
     * Translations.
     */
    data class Content(
        val orderId: String,
        
        val orderNumber: String,
        
        val restaurant: C3RestaurantDetails,
        val orderProductItems: List<OrderProductItem>,
        val pricingDetails: C3PricingDetails,
        val total: String,
        val loyaltyMessage: C3LoyaltyMessage?,
        
        val showCancelButton: Boolean,
        val isDeliveryOrder: Boolean,
        val cancelling: Boolean = false
    ) : C3OrderDetailsState()

    
    /**
     * Wraps a CommonErrorState, and its constructor reference is passed by the Koin module when
     * resolving the view model's error handler.
     */
    data class GenericError(val errorState: CommonErrorState) : C3OrderDetailsState()

    /**
     * This runs inside the base class constructor, before a subclass's own properties are
     * assigned. That is workable here only because Translations reads remoteStringRepository and
     * no subclass field.
     */
    val translations: Translations = Translations()

    /**
     * Declared inner so its initializers can reach remoteStringRepository through the enclosing
     * state instance.
     */
    inner class Translations {
        /**
         * Each key is translated once per Translations instance, so the strings stay fixed for
         * that state's lifetime.
         */
        val backButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val cancelButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val cancelConfirmationTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANCELORDER_POPUP_TITLE)
        val cancelConfirmationMessage: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANCELORDER_POPUP_MESSAGE)
        val confirmCancelButtonText: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANCEL_ORDER_BUTTON_TITLE)
        val dismissCancelButtonText: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANCELORDER_POPUP_GOBACK)
        val cancelNotAllowedTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_TITLE)
        val cancelNotAllowedBody: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_MESSAGE)
        val cancelNotAllowedCloseButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val orderCancelledToastMessage: String = remoteStringRepository.translate(PhraseKeys.HOMEPAGE_CANCELORDER_CONFIRMATION_TOAST)

        /**
         * Labels for the pricing breakdown and page sections, resolved the same way as the dialog
         * texts above.
         */
        val bagFeeLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_BAG_FEE)
        val deliveryFeeLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_DELIVERY_FEE)
        val loyaltyMessage: String = remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_LOYALTY_BODY)
        val orderNumberLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_ORDERWALL_ONGOING_ORDERS_ORDER_NUMBER)
        val serviceFeeLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_SERVICE_FEE)
        val smallOrderFeeLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_SMALL_ORDER_FEE)
        val takeoutFeeLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_TAKEOUT_FEE)
        val orderSummaryHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_ORDER_SUMMARY)
        val pageTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_TITLE)
        val pricingDetailsHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_PRICING_DETAILS)
        val restaurantLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_RESTAURANT)
        val salesTaxLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_SALES_TAX)
        val subtotalLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_SUBTOTAL)
        val totalLabel: String = remoteStringRepository.translate(PhraseKeys.ORDER_DETAILS_TOTAL)
    }
}
