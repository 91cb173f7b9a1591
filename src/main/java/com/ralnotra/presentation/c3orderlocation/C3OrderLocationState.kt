/*
 * Models the states of the order-location screen: a generic error, a loading placeholder and a map
 * with restaurant pins and ordering channels. All three extend one sealed base, so a `when` over
 * the state can be exhaustive without an else branch. Each state also inherits a localized string
 * bundle, built when the state object is created. The screen reads these strings through
 * `translations` whichever state is current.
 */
package com.ralnotra.presentation.c3orderlocation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.c3orderlocation.models.RestaurantMapConfiguration
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.c3.LocationButtonType
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.telnevel.revolver.RevolverState

/**
 * Extends TranslationComponent so that the inner Translations class can reach the inherited
 * `remoteStringRepository`. That repository must already be usable when this base class's property
 * initializers run, because they run before any subclass constructor body.
 */
sealed class C3OrderLocationState : TranslationComponent(), RevolverState {

    /**
     * Built in the base class body, so every new state instance re-resolves every phrase below,
     * including each `copy` of the Map data class. Because it is not a constructor parameter, it
     * takes no part in the generated equals, hashCode or copy of the data subclasses.
     */
    val translations: Translations = Translations()

    /**
     * Declared `inner` so its initializers can call the enclosing state's
     * `remoteStringRepository`. Each property is translated once, eagerly, when this object is
     * constructed. Later changes in the repository do not reach an existing state, only new ones.
     */
    inner class Translations {
        val closeButtonAccessibilityText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val backButtonAccessibilityText: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)

        val orderLocationSearchThisAreaDescription: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_SEARCH_AREA_BUTTON_TEXT
        )

        val locationRequestTitle: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE
        )

        val locationRequestMessage: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE
        )

        val locationRequestSettingsButton: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON
        )

        // Reuses the shared cancel phrase, not a location-request-specific key as the neighbouring
        // title, message and settings strings do.
        val locationRequestCancelButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)

        val selectRestaurantHint: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_SEARCH_RESULT_ITEM_SELECT_RESTAURANT_BUTTON
        )

        val findMyLocationAccessibilityText: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_RECENTER_BUTTON_ACCESSIBILITY_TEXT
        )

        // Both toggle strings come from ORDERWALL delivery-switch keys, not from order-location
        // keys.
        val textToggleAccessibilityLabel: String = remoteStringRepository.translate(PhraseKeys.ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_LABEL)

        val textToggleAccessibilityHint: String = remoteStringRepository.translate(PhraseKeys.ORDERWALL_DELIVERY_SWITCH_ACCESSIBILITY_HINT)

        val listFilterAccessibilityText: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL)

        // Takes the generic shared search phrase, while the search field's own label below uses a
        // separate accessibility key.
        val listSearchHintAccessibilityText: String = remoteStringRepository.translate(PhraseKeys.SHARED_SEARCH)

        val searchFieldAccessibility: String = remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)

        val listHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_LOCATION_LIST_HEADER)

        val emptyRestaurantFilterResultMessage: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_MESSAGE
        )

        val emptyRestaurantFilterResultButtonText: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_BUTTON_TEXT
        )

        val myLocationAccessibilityLabel: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_MY_LOCATION_ACCESSIBILITY_LABEL
        )

        val mapClusterAccessibilityHint: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_HINT
        )

        // Always uses the pickup-specific title key, whatever channels the Map state carries.
        val bottomSheetTitle: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_BOTTOM_SHEET_PICKUP_TITLE
        )

        val favoriteRestaurantHeader: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_FAVORITE_RESTAURANT_HEADER
        )

        val nearbyRestaurantHeader: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_NEARBY_RESTAURANT_HEADER
        )

        val recentRestaurantHeader: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_RECENT_RESTAURANT_HEADER
        )

        val searchFieldHeader: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_SEARCH_MY_LOCATION_HEADER
        )

        val openingHoursSubheader: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SUBHEADER
        )

        val contactInfoSubheader: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_DETAILS_CONTACT_INFO_SUBHEADER
        )

        val facilitiesSubheader: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_DETAILS_FACILITIES_SUBHEADER
        )

        val remarksInfoSubHeader: String =
            remoteStringRepository.translate(
                PhraseKeys.RESTAURANT_FINDER_DETAILS_REMARKS_INFO_SUBHEADER
            )

        val iconAccessibilityHint: String =
            remoteStringRepository.translate(
                PhraseKeys.OPEN_IN_NAVIGATION_APP_LINK_ICON_ACCESSIBILITY_LABEL
            )

        val directionButtonTitle: String =
            remoteStringRepository.translate(
                PhraseKeys.RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON
            )

        val callButtonTitle: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_CALL_BUTTON
        )

        val callButtonAccessibilityHint: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_LOCATION_CALL_BUTTON_ACCESSIBILITY_LABEL
        )

        val mopUnavailablePopupTitle: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_TITLE
        )

        val mopUnavailablePopupBody: String = remoteStringRepository.translate(
            PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BODY
        )

        val noCompatibleMapTitle: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE
        )

        val noCompatibleMapBody: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY
        )

        val noCompatibleMapCancelButton: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON
        )

        val noCompatibleMapShowInStoreButton: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON
        )
    }

    /**
     * Wraps a CommonErrorState unchanged. Two GenericError values are equal exactly when their
     * error states are equal.
     */
    data class GenericError(val errorState: CommonErrorState) : C3OrderLocationState()

    /**
     * A plain class, not a data class or object, so equality is by identity. Two separate Loading
     * instances never compare equal, and each one translates all strings again when created.
     */
    class Loading : C3OrderLocationState()

    /**
     * Data class equality covers all seven constructor values, including the lambda. Lambdas
     * compare by reference, so two Maps with identical pins and flags but different function
     * instances are not equal.
     */
    data class Map(
        val restaurantPin: List<RestaurantPin>,
        val mapConfiguration: RestaurantMapConfiguration,
        val channelsList: List<OrderingChannel>,
        val locationButton: LocationButtonType,
        val hidePoliticalBorderLines: Boolean,
        val showChannelToggle: Boolean,
        val getAccessibilityClusterRestaurantLabel: (Int) -> String
    ) : C3OrderLocationState()

}
