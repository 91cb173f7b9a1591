/*
 * Builds the map popup model for one RestaurantWithOpenState. The companion factory drops
 * restaurants with no id or name. Otherwise it asks RestaurantContentBuilder for the address,
 * open-state, opening-hours and distance texts and maps the open state onto RestaurantOpenState.
 * The entry origin decides three things: which ActionButton is built, if any; whether a warning
 * banner appears; and the pin style.
 */
package com.ralnotra.presentation.restaurantfinder.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.restaurantfinder.utils.from
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder

data class RestaurantDetailsPopup(
	val restaurantId: String,
	val restaurantName: String,
	val address: String,
	val openStateText: String?,
	val openTimeText: String?,
	val distanceText: String?,
	val openState: RestaurantOpenState?,
	val warningBannerText: String?,
	val actionButton: ActionButton?,
	val pinStyle: RestaurantPin.Style,
	val pinEnabled: Boolean,
) : TranslationComponent() {

	companion object {
		fun from(
			restaurant: RestaurantWithOpenState,
			contentBuilder: RestaurantContentBuilder,
			remoteStringRepository: RemoteStringRepository,
			origin: Route.RestaurantFinder.Origin,
			requestId: String?,
			showDirectionsButton: Boolean,
			showOpeningHours: Boolean,
		): RestaurantDetailsPopup? {
			// A missing id or name gives no popup at all, so callers must handle a null result.
			val restaurantId = restaurant.id ?: return null
			val restaurantName = restaurant.name ?: return null
			val address = contentBuilder.buildShortAddressLine(restaurant)
			val openState = contentBuilder.buildOpenStateText(restaurant)
			// The opening-hours text is built only when showOpeningHours is set; otherwise
			// openTimeText stays null.
			val openTime = if (showOpeningHours) contentBuilder.buildOpenTimeText(restaurant) else null
			val distance = contentBuilder.buildDistance(restaurant)
			// The repository states map one-to-one, and a null state stays null rather than
			// falling back to a default.
			val openStateType = when (restaurant.openState) {
				RestaurantWithOpenState.OpenState.Open -> RestaurantOpenState.Open
				RestaurantWithOpenState.OpenState.ClosingSoon -> RestaurantOpenState.ClosingSoon
				RestaurantWithOpenState.OpenState.Closed -> RestaurantOpenState.Closed
				null -> null
			}
			val actionButton = ActionButton.from(
				origin = origin,
				restaurant = restaurant,
				showDirectionsButton = showDirectionsButton,
				requestId = requestId,
				remoteStringRepository = remoteStringRepository,
			)
			// For example, origin Mop with mopEnabled false gets the not-supported banner, and
			// ActionButton.from also returns no button for it.
			val warningBanner = if (origin == Route.RestaurantFinder.Origin.Mop && !restaurant.mopEnabled) {
				remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_MOP_NOT_SUPPORTED)
			} else {
				null
			}

			// pinEnabled is false only for Closed, so ClosingSoon and a null open state both keep
			// the pin enabled.
			return RestaurantDetailsPopup(
				restaurantId = restaurantId,
				restaurantName = restaurantName,
				address = address,
				openStateText = openState,
				openTimeText = openTime,
				distanceText = distance,
				openState = openStateType,
				warningBannerText = warningBanner,
				actionButton = actionButton,
				pinStyle = RestaurantPin.Style.from(restaurant.mopEnabled, origin),
				pinEnabled = restaurant.openState != RestaurantWithOpenState.OpenState.Closed,
			)
		}
	}

	/**
	 * These texts are translated once, when the instance is constructed, not on each read.
	 */
	val closeButtonAccessibilityText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
	val viewDetailsLinkText = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_VIEW_DETAILS_TEXT)

	data class ActionButton(val title: String, val style: ButtonStyle, val enabled: Boolean) {

		enum class ButtonStyle {
			Directions,
			OrderHere,
			SelectRestaurant,
		}

		companion object {
			/**
			 * Each origin yields at most one button, and it is always enabled. RestaurantFinder
			 * needs showDirectionsButton, Mop needs mopEnabled and SmartWebView needs a non-null
			 * requestId; otherwise the result is null. The when has no else branch, so it must
			 * cover every origin.
			 */
			fun from(
				origin: Route.RestaurantFinder.Origin,
				restaurant: RestaurantWithOpenState,
				showDirectionsButton: Boolean,
				requestId: String?,
				remoteStringRepository: RemoteStringRepository,
			) = when (origin) {
				Route.RestaurantFinder.Origin.RestaurantFinder -> {
					if (showDirectionsButton) {
						ActionButton(
							title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON),
							style = ButtonStyle.Directions,
							enabled = true,
						)
					} else {
						null
					}
				}
				Route.RestaurantFinder.Origin.Mop -> {
					if (restaurant.mopEnabled) {
						ActionButton(
							title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_ORDER_HERE_BUTTON),
							style = ButtonStyle.OrderHere,
							enabled = true,
						)
					} else {
						null
					}
				}
				Route.RestaurantFinder.Origin.SmartWebView -> {
					// Only the presence of requestId matters here; its value never reaches the
					// button.
					requestId?.let {
						ActionButton(
							title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_SELECT_RESTAURANT_BUTTON),
							style = ButtonStyle.SelectRestaurant,
							enabled = true,
						)
					}
				}
			}
		}
	}
}
