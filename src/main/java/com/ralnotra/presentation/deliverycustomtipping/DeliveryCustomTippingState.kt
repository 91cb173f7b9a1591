/*
 * Models the custom tipping screen's states; every state carries a Translations object with its
 * localized labels, resolved from the remote string repository when the state is built.
 */
package com.ralnotra.presentation.deliverycustomtipping

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DeliveryCustomTippingState : TranslationComponent(), RevolverState {

    /**
     * Initialised in the sealed base constructor after TranslationComponent's, so each new state
     * instance performs every lookup below once.
     */
    val translations = Translations()

    inner class Translations {

        val clearButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.ORDER_DELIVERY_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val confirmButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CONFIRM)
        val sheetDescription = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_TIPPING_SHEET_DESCRIPTION)
        val sheetTitle = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_TIPPING_SHEET_TITLE)
        val amount = remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_TIPPING_SHEET_FIELD_TITLE)
        val accessibilityAmountHint =
            remoteStringRepository.translate(PhraseKeys.ORDER_CONFIRM_TIPPING_SHEET_FIELD_TITLE)
    }

    /**
     * Not a data class, so two Loading instances compare unequal.
     */
    class Loading : DeliveryCustomTippingState()
    data class CustomTipping(
        val prefilledValue: String?,
        val validationError: String?,
        val currencySymbol: String,
        val currencySymbolLeading: Boolean,
    ) :
        DeliveryCustomTippingState()

    /**
     * Its constructor is passed as the factory to the error handler in the Koin module.
     */
    data class GenericError(val errorState: CommonErrorState) : DeliveryCustomTippingState()
}
