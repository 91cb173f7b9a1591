/*
 * Models the restaurant details screen as one of three exclusive states: loading, loaded details,
 * or a generic error wrapping CommonErrorState. Every state instance carries its own Translations
 * object, which looks up the section subheaders and the close-button description through
 * remoteStringRepository when the state is constructed.
 */
package com.ralnotra.presentation.restaurantfinderdetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinderdetails.models.RestaurantOpeningHoursCategoryType
import com.telnevel.revolver.RevolverState

sealed class RestaurantFinderDetailsState :
    TranslationComponent(),
    RevolverState {
    /**
     * Loading is a plain class, not a data class or object, so two Loading instances are equal
     * only if they are the same object.
     */
    class Loading : RestaurantFinderDetailsState()

    /**
     * The generated equals and hashCode compare only these constructor properties, so the
     * inherited translations never affect comparisons.
     */
    data class RestaurantDetails(
        val restaurantName: String,
        val restaurantCoordinates: RestaurantCoordinates,
        val hidePoliticalBorderLines: Boolean,
        val distanceText: String?,
        val openingHoursCategories: List<OpeningHoursCategory>?,
        val contactInfo: ContactInfo?,
        val facilities: List<String>?,
        val actionButton: ActionButton?,
        val pinStyle: RestaurantPin.Style,
        val pinEnabled: Boolean,
        val remarksInfo: String?
    ) : RestaurantFinderDetailsState() {
        data class OpeningHoursCategory(
            val categoryType: RestaurantOpeningHoursCategoryType,
            val title: String,
            val timeText: String
        )

        data class ContactInfo(
            val address: String?,
            val iconAccessibilityLabel: String?,
            val phone: String?
        )

        data class ActionButton(
            val title: String,
            val enabled: Boolean
        )
    }

    data class GenericError(val errorState: CommonErrorState) : RestaurantFinderDetailsState()

    /**
     * The sealed class constructor initialises this, so every state instance looks up all five
     * phrases eagerly, before the subclass's own properties are set.
     */
    val translations = Translations()

    /**
     * Declared inner so its initialisers can reach remoteStringRepository through the enclosing
     * state.
     */
    inner class Translations {

        val openingHoursSubheader =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SUBHEADER)
        val contactInfoSubheader =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_CONTACT_INFO_SUBHEADER)
        val facilitiesSubheader =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_FACILITIES_SUBHEADER)
        val remarksInfoSubHeader =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_REMARKS_INFO_SUBHEADER)
        /**
         * Uses the shared close phrase rather than a key specific to this screen.
         */
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }
}
