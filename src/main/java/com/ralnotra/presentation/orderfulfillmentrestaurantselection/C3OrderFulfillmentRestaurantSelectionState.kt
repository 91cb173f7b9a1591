/*
 * Models every state of a restaurant selection screen as a sealed hierarchy: loading, an entry
 * state holding ordering channels and restaurant data, or a generic error wrapping a
 * CommonErrorState. Each state instance builds its own Translations object, so all screen strings
 * are looked up through remoteStringRepository whenever a state is constructed. Entry nests a
 * RestaurantDataState that holds either restaurant lists, an existing pickup selection, or an
 * error body. Because both hierarchies are sealed, a when over them can be exhaustive.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedPointOfDistribution
import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedRestaurant
import com.telnevel.revolver.RevolverState

/**
 *  State Flow for Restaurant Selection Screen
 */
sealed class C3OrderFulfillmentRestaurantSelectionState : TranslationComponent(), RevolverState {
    /**
     * Initialized during construction of each state, after the TranslationComponent constructor
     * runs, so remoteStringRepository must already be usable then. Every state creation repeats
     * all lookups below.
     */
    val translations = Translations()
    /**
     * Declared inner so it can reach the enclosing state's remoteStringRepository. Each string is
     * read once into a val, so it keeps that value for the life of the state.
     */
    inner class Translations {
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val closeButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val locateMeButton: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_LOCATE_ME_BUTTON)
        val favoriteRestaurantHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FAVORITE_RESTAURANT_HEADER)
        val nearbyRestaurantHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_NEARBY_RESTAURANT_HEADER)
        val recentRestaurantHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_RECENT_RESTAURANT_HEADER)
        val confirmButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CONFIRM)
        val orderFulfillmentRestaurantSelectionTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_RESTAURANT_SELECTION_TITLE)
        val searchFieldHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_SEARCH_MY_LOCATION_HEADER)
        val locationRequestTitle: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE)
        val locationRequestMessage: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE)
        val locationRequestSettingsButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON)
        val locationRequestCancelButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val mopUnavailablePopupTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_TITLE)
        val mopUnavailablePopupBody: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BODY)
        val backToHomeButton: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BACK_BUTTON)
        val confirmDeliveryTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_CONFIRM_DELIVERY_TITLE)
        val confirmPickupTitle: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_CONFIRM_PICKUP_TITLE)
        val selectedDeliveryAddressHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_ADDRESS_HEADER)
        val selectedDeliveryRestaurantHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_RESTAURANT_HEADER)
        val selectedPickupOptionHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_SELECTED_PICKUP_OPTION_HEADER)
        val selectedRestaurantHeader: String = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_FULFILLMENT_SELECTED_RESTAURANT_HEADER)

    }

    /**
     * A plain class, not an object or data class, so equality is by reference and two Loading
     * instances never compare equal.
     */
    class Loading : C3OrderFulfillmentRestaurantSelectionState()

    /**
     * Data class equality and copy cover only these four constructor properties. The translations
     * property is left out, so two Entry states with equal fields are equal whatever their
     * strings.
     */
    data class Entry(
        val screenTitle: String,
        val channelsList: List<OrderingChannel>,
        val restaurantDataState: RestaurantDataState,
        val showChannelToggle: Boolean
    ) : C3OrderFulfillmentRestaurantSelectionState()

    /**
     * Equality follows the wrapped errorState, as with any data class.
     */
    data class GenericError(val errorState: CommonErrorState) : C3OrderFulfillmentRestaurantSelectionState()

    /**
     * Not a subtype of the outer state. It is only reachable as the restaurantDataState of an
     * Entry.
     */
    sealed class RestaurantDataState {
        /**
         * The three lists default to empty, so a caller can pass only the fee string, which may
         * itself be null.
         */
        data class Data(
            val restaurantFeeString: String?,
            val nearbyRestaurants: List<RestaurantOverview> = emptyList(),
            val favoriteRestaurant: List<RestaurantOverview> = emptyList(),
            val recentRestaurant: List<RestaurantOverview> = emptyList(),
        ) : RestaurantDataState()

        /**
         * Holds one chosen restaurant and point of distribution instead of lists. Both are
         * non-null, while the fee string may be null.
         */
        data class EditPickup(
            val restaurantFeeString: String?,
            val selectedRestaurant: SelectedRestaurant,
            val selectedPointOfDistribution: SelectedPointOfDistribution
        ) : RestaurantDataState()

        /**
         * Carries only the body text; any title or button labels must come from the translations.
         */
        data class MopUnavailable(val errorBody: String) : RestaurantDataState()
    }
}
