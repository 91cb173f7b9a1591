/*
 * Models the pod-location entry screen as three states: loading, populated content, and a generic
 * error wrapping CommonErrorState. Each state is a RevolverState and a TranslationComponent, and
 * builds its own Translations when constructed, resolving the shared button labels through
 * remoteStringRepository.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationInputField
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationType
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3OrderFulfillmentPodLocationState : RevolverState, TranslationComponent() {
    /**
     * Set up in the base class, so every variant gets it; being outside the primary constructors,
     * it is ignored by data-class equals, hashCode and toString, and each copy() resolves it anew.
     */
    val translations = Translations()

    class Loading : C3OrderFulfillmentPodLocationState()

    data class C3OrderFulfillmentPodLocation(
        val screenTitle: String,
        val descriptionTitle: String,
        val descriptionBody: String,
        val type: PodLocationType,
        val inputField: PodLocationInputField,
        val inputFieldConstraints: InputFieldConstraints,
        val qrScannerLinkText: String?
    ) : C3OrderFulfillmentPodLocationState() {
        data class InputFieldConstraints(val maxLimit: Int, val isAlphaNumericEnabled: Boolean)
    }

    data class GenericError(val errorState: CommonErrorState) : C3OrderFulfillmentPodLocationState()

    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val closeButtonName = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val confirmButtonName = remoteStringRepository.translate(PhraseKeys.SHARED_CONFIRM)
        val enterLaterButtonName = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_ENTER_LATER_BUTTON_NAME)
    }
}
