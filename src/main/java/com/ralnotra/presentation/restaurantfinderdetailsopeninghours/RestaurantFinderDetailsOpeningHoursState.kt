/*
 * Models the opening-hours screen as loading, an error wrapping a CommonErrorState, or loaded
 * content of a header and one display-ready row per weekday. Every state extends
 * TranslationComponent, whose remoteStringRepository supplies the translated back-button
 * description.
 */
package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class RestaurantFinderDetailsOpeningHoursState : TranslationComponent(), RevolverState {
    /**
     * Loading is a plain class, so two separate instances are not equal.
     */
    class Loading : RestaurantFinderDetailsOpeningHoursState()

    data class GenericError(val errorState: CommonErrorState) : RestaurantFinderDetailsOpeningHoursState()

    data class RestaurantFinderDetailsOpeningHours(
        val header: String,
        val openingHoursWeekDays: List<OpeningHoursWeekDay>
    ) : RestaurantFinderDetailsOpeningHoursState() {
        data class OpeningHoursWeekDay(
            val day: String,
            val openingHours: String
        )
    }

    /**
     * Being inner lets it read remoteStringRepository from the enclosing state instance.
     */
    inner class Translations {
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    /**
     * Built during construction, so each state object translates its strings once, when it is
     * created.
     */
    val translations: Translations = Translations()
}
