/*
 * Possible states of the opening-hours screen: loading, an error wrapping a common error state, or
 * content holding weekday opening hours and a title. Every state instance builds its own
 * Translations on construction, resolving the close-button label through remoteStringRepository.
 */
package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.telnevel.revolver.RevolverState

sealed class C3OrderFulfillmentOpeningHourState : TranslationComponent(), RevolverState {

    val translations = Translations()

    inner class Translations {
        val closeButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    data class C3OrderFulfillmentOpeningHour(
        val restaurantCategoryOpeningHours: List<WeekdayOpeningHour>,
        val screenTitle: String
    ) : C3OrderFulfillmentOpeningHourState()

    class Loading : C3OrderFulfillmentOpeningHourState()

    data class GenericError(val errorState: CommonErrorState) : C3OrderFulfillmentOpeningHourState()
}
