/*
 * Converts repository restaurant models into the presentation models for list rows, the detail
 * view and a category's weekly opening hours. Each conversion copies plain fields straight from
 * the model and asks the content builder for every formatted text: distance, open state, open
 * time, hour ranges, weekday names and the favorite label. A private extension maps the repository
 * status onto the display Status. No state is kept besides the content builder, so the methods can
 * be called in any order.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.restaurantfinder.models.c3.ContactInfo
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder

internal class RestaurantDisplayBuilderImpl(
    private val contentBuilder: RestaurantContentBuilder
) : RestaurantDisplayBuilder {

    /**
     * The when has no else branch, so every repository status value needs a branch here; each one
     * maps to the display value of the same name.
     */
    private fun C3RestaurantModel.Status.toStatus(): Status {
        return when (this) {
            C3RestaurantModel.Status.OPEN -> Status.OPEN
            C3RestaurantModel.Status.CLOSED -> Status.CLOSED
            C3RestaurantModel.Status.CLOSING_SOON -> Status.CLOSING_SOON
            C3RestaurantModel.Status.ALWAYS -> Status.ALWAYS
            C3RestaurantModel.Status.MOP_UNAVAILABLE -> Status.MOP_UNAVAILABLE
        }
    }

    /**
     * Returns one overview for each input model, in input order; an empty list gives an empty
     * list.
     */
    override fun generateDisplayableRestaurantOverviews(
        c3RestaurantModel: List<C3RestaurantModel>,
        showAddressLineTwo: Boolean
    ): List<RestaurantOverview> =
        c3RestaurantModel.map { overviewData ->
            val (addressLineOne, addressLineTwo) = if (showAddressLineTwo) {
                // With showAddressLineTwo true the header is the restaurant name and the sub label
                // is the street; with false the two swap, so the street becomes the header.
                overviewData.name to overviewData.address.street
            } else {
                overviewData.address.street to overviewData.name
            }
            // The open state text falls back to statusName when the builder returns null.
            RestaurantOverview(
                restaurantName = overviewData.name,
                restaurantId = overviewData.id,
                distance = contentBuilder.buildDistance(distance = overviewData.distance),
                headerLabel = addressLineOne,
                subLabel = addressLineTwo,
                displayTime = contentBuilder.buildAddressLine(overviewData),
                statusName = contentBuilder.buildOpenStateText(overviewData)
                    ?: overviewData.statusName,
                status = overviewData.status.toStatus(),
                mainLabel = contentBuilder.buildOpenTimeText(restaurant = overviewData)
            )
        }

    override fun generateDisplayableRestaurantDetails(
        c3RestaurantModel: C3RestaurantModel
    ): RestaurantDetails = with(c3RestaurantModel) {
        // Coordinates are wrapped in RestaurantCoordinates, the type that isOutOfBounds takes.
        // Both the contact address and restaurantStreetAddress carry address.street, and
        // statusName uses the same null fallback to the model's statusName as the overviews.
        RestaurantDetails(
            restaurantName = name,
            restaurantId = id,
            restaurantCoordinates = RestaurantCoordinates(latitude = latitude, longitude = longitude),
            distance = contentBuilder.buildDistance(distance = distance),
            facilities = facilities.map { it.name },
            categoryOpeningHours = categories.mapNotNull {
                // Only today's hours are kept: a category whose map is empty, or has no entry for
                // currentDayOfWeek, yields null and is dropped by mapNotNull. For example, a
                // category with Monday hours alone appears only when currentDayOfWeek is Monday.
                if (it.openingHours.isNotEmpty()) {
                    it.openingHours[currentDayOfWeek]?.let { openingHours ->
                        val (openingHour, openingHourA11Y) = contentBuilder.buildOpeningHoursRange(
                            hours = openingHours
                        )
                        // buildOpeningHoursRange returns a pair, destructured above into the
                        // visible range text and the accessibility text. The two are stored side
                        // by side.
                        RestaurantDetails.OpeningHoursCategory(
                            title = it.name,
                            openingHours = RestaurantDetails.OpeningHoursCategory.OpeningHours(
                                week = openingHours.weekday,
                                status = openingHours.status.toStatus(),
                                openingHoursRange = openingHour,
                                openingHoursAccessibilityRange = openingHourA11Y
                            )
                        )
                    }
                } else null
            },
            contactInfo = ContactInfo(
                address = address.street,
                phone = phone
            ),
            remarksInfo = remarksInfo,
            displayTime = contentBuilder.buildOpenTimeText(restaurant = c3RestaurantModel),
            city = address.city,
            restaurantStreetAddress = address.street,
            statusName = contentBuilder.buildOpenStateText(
                restaurant = c3RestaurantModel
            ) ?: statusName,
            status = status.toStatus(),
            isFavorite = RestaurantDetails.Favorite(
                isFavorite = isFavorite,
                accessibilityText = contentBuilder.buildFavoriteAccessibilityLabel(isFavorite = isFavorite)
            )
        )
    }

    /**
     * Gives one entry for each day in the category's opening hours map, in the map's iteration
     * order. The content builder supplies the weekday label and both range texts.
     */
    override fun generateOpeningHourDisplay(
        restaurantCategoryModel: C3RestaurantModel.RestaurantCategoryModel
    ): List<WeekdayOpeningHour> =
        restaurantCategoryModel.openingHours.map { (dayOfWeek, openHours) ->
            val (openingHoursRange, openingHoursAccessibilityRange) =
                contentBuilder.buildOpeningHoursRange(hours = openHours)
            WeekdayOpeningHour(
                weekDay = contentBuilder.buildWeekDayText(weekday = dayOfWeek),
                openingHourRange = openingHoursRange,
                status = openHours.status.toStatus(),
                openingHoursAccessibilityRange = openingHoursAccessibilityRange
            )
        }
}
