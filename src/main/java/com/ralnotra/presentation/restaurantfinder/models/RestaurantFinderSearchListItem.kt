/*
 * Turns a restaurant with its open state into one row of the restaurant finder search results, or
 * into nothing when the restaurant has no id or name. The companion factory gets the address,
 * open-state, opening-time and distance texts from the content builder. It then maps the open
 * state to the presentation enum. The nested ActionButton factory and the origin check decide
 * whether the row shows an action button, a warning banner or neither. Labels are translated
 * through the remote string repository.
 */
package com.ralnotra.presentation.restaurantfinder.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.repository.restaurant.models.RestaurantFilterResponseItem
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder

class RestaurantFinderSearchListItem(
    val restaurantId: String,
    val restaurantName: String,
    val address: String,
    val openStateText: String?,
    val openTimeText: String?,
    val distanceText: String?,
    val openState: RestaurantOpenState?,
    val actionButton: ActionButton?,
    val warningBannerText: String?,
    var filters: List<RestaurantFilterResponseItem>
) : TranslationComponent() {
    /**
     * Translated once when each item is constructed, so a change of language later does not update
     * an existing item.
     */
    val viewDetailsLinkText: String =
        remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_RESULT_ITEM_VIEW_DETAILS_TEXT)

    data class ActionButton(
        val title: String,
        val enabled: Boolean
    ) {
        companion object {
            /**
             * Returns a button only when the origin allows one and a request id is present. Mop
             * also needs mopEnabled, SmartWebView does not, and RestaurantFinder never gets a
             * button. Because the when is an expression, it must cover every origin, so adding an
             * origin will not compile until it has a branch here.
             */
            fun from(
                restaurant: RestaurantWithOpenState,
                origin: Route.RestaurantFinder.Origin,
                remoteStringRepository: RemoteStringRepository,
                requestId: String?
            ): ActionButton? {
                return when (origin) {
                    Route.RestaurantFinder.Origin.Mop ->
                        if (restaurant.mopEnabled && requestId != null) {
                            ActionButton(
                                title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_RESULT_ITEM_ORDER_HERE_BUTTON),
                                enabled = true
                            )
                        } else {
                            null
                        }

                    Route.RestaurantFinder.Origin.SmartWebView ->
                        if (requestId != null) {
                            ActionButton(
                                title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_RESULT_ITEM_SELECT_RESTAURANT_BUTTON),
                                enabled = true
                            )
                        } else {
                            null
                        }

                    Route.RestaurantFinder.Origin.RestaurantFinder -> null
                }
            }
        }
    }

    companion object {
        /**
         * Builds the row, or returns null when id or name is missing.
         */
        fun from(
            restaurant: RestaurantWithOpenState,
            contentBuilder: RestaurantContentBuilder,
            remoteStringRepository: RemoteStringRepository,
            origin: Route.RestaurantFinder.Origin,
            requestId: String?,
            showOpeningHours: Boolean
        ): RestaurantFinderSearchListItem? {
            return RestaurantFinderSearchListItem(
                restaurantId = restaurant.id ?: return null,
                restaurantName = restaurant.name ?: return null,
                address = contentBuilder.buildAddressLine(restaurant),
                openStateText = contentBuilder.buildOpenStateText(restaurant),
                openTimeText = if (showOpeningHours) contentBuilder.buildOpenTimeText(restaurant) else null,
                distanceText = contentBuilder.buildDistance(restaurant),
                openState = when (restaurant.openState) {
                    null -> null
                    RestaurantWithOpenState.OpenState.Open -> RestaurantOpenState.Open
                    RestaurantWithOpenState.OpenState.ClosingSoon -> RestaurantOpenState.ClosingSoon
                    RestaurantWithOpenState.OpenState.Closed -> RestaurantOpenState.Closed
                },
                actionButton = ActionButton.from(
                    restaurant = restaurant,
                    origin = origin,
                    remoteStringRepository = remoteStringRepository,
                    requestId = requestId
                ),
                warningBannerText = if (origin == Route.RestaurantFinder.Origin.Mop && !restaurant.mopEnabled) {
                    remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_RESULT_ITEM_MOP_NOT_SUPPORTED)
                } else {
                    null
                },
                filters = restaurant.facilities
            )
        }
    }
}
