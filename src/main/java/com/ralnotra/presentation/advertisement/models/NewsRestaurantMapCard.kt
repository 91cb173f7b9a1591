/*
 * Builds a map-card model for one restaurant in advertisement news. The companion factory turns a
 * RestaurantWithOpenState into display fields through RestaurantContentBuilder, and it picks an
 * action button from the isMop flag. A restaurant without an id gives null, so callers must filter
 * the results.
 */
package com.ralnotra.presentation.advertisement.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder

/**
 * UI model for a restaurant map card in advertisement news.
 */
data class NewsRestaurantMapCard(
    val restaurantId: String,
    val restaurantName: String,
    val address: String,
    val listPosition: Int,
    val openTimeText: String?,
    val distanceText: String?,
    val actionButton: ActionButton
) {
    data class ActionButton(
        val title: String,
        val style: ButtonStyle,
        val enabled: Boolean
    ) {
        enum class ButtonStyle { Directions, OrderHere }
    }

    companion object {
        fun from(
            restaurant: RestaurantWithOpenState,
            isMop: Boolean,
            contentBuilder: RestaurantContentBuilder,
            remoteStringRepository: RemoteStringRepository,
            listPosition: Int
        ): NewsRestaurantMapCard? {
            // When isMop is true the card gets an OrderHere button, and when it is false it gets a
            // Directions button; both buttons are enabled. The button is built before the id
            // check, so translation runs even when the method returns null.
            val button = if (isMop) {
                ActionButton(
                    title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ORDER_HERE_BUTTON),
                    style = ActionButton.ButtonStyle.OrderHere,
                    enabled = true
                )
            } else {
                ActionButton(
                    title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON),
                    style = ActionButton.ButtonStyle.Directions,
                    enabled = true
                )
            }
            // A missing id ends the build with null, while a missing name becomes an empty string
            // instead.
            val id = restaurant.id ?: return null
            val name = restaurant.name.orEmpty()
            // The address, distance and open-time text all come from contentBuilder, and only the
            // address must be non-null here.
            val address = contentBuilder.buildShortAddressLine(restaurant)
            val distance = contentBuilder.buildDistance(restaurant)
            val openTime = contentBuilder.buildOpenTimeText(restaurant)
            return NewsRestaurantMapCard(
                restaurantId = id,
                restaurantName = name,
                address = address,
                listPosition = listPosition,
                openTimeText = openTime,
                distanceText = distance,
                actionButton = button
            )
        }
    }
}
