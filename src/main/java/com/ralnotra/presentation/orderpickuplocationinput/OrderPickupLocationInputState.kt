/*
 * Models each screen state as a sealed subtype: loading, a generic error wrapping a common error
 * state, or the input form. Every state also exposes shared translated labels for the confirm
 * button and the back button.
 */
package com.ralnotra.presentation.orderpickuplocationinput

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class OrderPickupLocationInputState : TranslationComponent(), RevolverState {
    /**
     * Built once per state instance, reading the remoteStringRepository inherited from
     * TranslationComponent; because Loading is a data object, its copy is built only once.
     */
    val translations = Translations()

    inner class Translations {
        val confirmButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CONFIRM)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    data object Loading : OrderPickupLocationInputState()

    data class GenericError(val errorState: CommonErrorState) : OrderPickupLocationInputState()

    /**
     * confirmButtonError is a mutable var defaulting to empty, and as a constructor property it
     * counts in equals and copy.
     */
    data class OrderPickupLocation(
        val title: String,
        val toolbarHeader: String,
        val fieldDescription: String,
        val fieldLabel: String,
        val fieldPlaceholder: String,
        val maximumCharacters: Int,
        val alphanumericEnabled: Boolean,
        var confirmButtonError: String = "",
    ) : OrderPickupLocationInputState()
}
