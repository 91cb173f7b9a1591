/*
 * Models the checkout screen as three states: loading, loaded content and a generic error, which
 * share one set of localized strings. Each state instance builds its own Translations when it is
 * constructed, so every key below is looked up once per state object and then held as plain text.
 */
package com.ralnotra.presentation.checkout

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.checkout.models.C3CheckoutContent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Translations is built in a property initializer of this class, so it runs after the
 * TranslationComponent constructor finishes and before any subclass body. Each Loading, Loaded or
 * GenericError therefore carries a full set of looked-up strings.
 */
sealed class C3CheckoutState : TranslationComponent(), RevolverState {

    val translations = Translations()

    /**
     * As an inner class it reaches remoteStringRepository through the enclosing state. Its values
     * are fixed at construction, so an existing state object never picks up a later translation.
     */
    inner class Translations {
        // This is the only var here, so the title can be replaced on an existing state while every
        // other string stays as first translated.
        var navigationTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_NAVIGATION_TITLE)

        val calorieDisclaimer: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CALORIE_DISCLAIMER)

        val pickupRestaurantTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PICKUP_RESTAURANT_TITLE)

        val pickupOptionTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PICKUP_OPTION_TITLE)

        val pickupLobbyDescription: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PICKUP_OPTION_LOBBY)

        val doYouNeedABagTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_NEED_BAG_TITLE)

        val doYouNeedABagBody: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_NEED_BAG_BODY)

        // The bag answer labels reuse the shared yes and no keys instead of checkout-specific
        // ones.
        val needABagNo: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_NO)

        val needABagYes: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_YES)

        val needABagFee: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_BAG_FEE)

        val paymentMethodTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PAYMENT_METHOD_TITLE)

        val choosePaymentMethodLabel: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PAYMENT_METHOD_LABEL)

        val paymentMethodError: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_PAYMENT_METHOD_ERROR)

        val loyaltyBody: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_LOYALTY_BODY)

        val taxNote: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_TAX_NOTE)

        val cancellationNote: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CANCELLATION_NOTE)

        val onPremiseNote: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_ON_PREMISE_NOTE)

        val driveThruNote: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_DRIVE_THRU_NOTE)

        val cancellationTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CANCELLATION_TITLE)

        val cancellationBody: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CANCELLATION_BODY)

        val cancellationLink: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CANCELLATION_LINK)

        val containersTitle: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CONTAINERS_TITLE)

        val containersBody: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CONTAINERS_BODY)

        val containersLink: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CONTAINERS_LINK)

        val termsBody: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_TERMS_BODY)

        val termsLink: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_TERMS_LINK)

        val termsErrorMessage: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_TERMS_ERROR_MESSAGE)

        val ctaLabel: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_CTA_BUTTON)
    }

    /**
     * This is a plain class rather than a data class or object, so two Loading instances are never
     * equal, and each one repeats all the lookups above.
     */
    class Loading : C3CheckoutState()
    /**
     * Data class equality covers only the constructor properties, so two Loaded states with equal
     * content compare equal even though each built its own translations.
     */
    data class Loaded(val data: C3CheckoutContent) : C3CheckoutState()
    data class GenericError(val errorState: CommonErrorState) : C3CheckoutState()
}
