/*
 * Declares the contract for turning restaurant data into display strings: open time and state,
 * distance, address lines, favourite accessibility labels, weekday names and opening-hour ranges.
 * Several methods are overloaded to accept either a C3RestaurantModel or a
 * RestaurantWithOpenState. Open time, open state and distance return nullable strings, so callers
 * must handle an absent value.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.OpeningHourRangeModel
import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import kotlinx.datetime.DayOfWeek

@Suppress("TooManyFunctions")
interface RestaurantContentBuilder {

    fun buildOpenTimeText(
        restaurant: C3RestaurantModel
    ): String?

    fun buildOpenTimeText(
        restaurant: RestaurantWithOpenState
    ): String?

    fun buildOpenStateText(
        restaurant: C3RestaurantModel
    ): String?

    fun buildOpenStateText(
        restaurant: RestaurantWithOpenState
    ): String?

    fun buildDistance(
        distance: Double
    ): String?

    fun buildDistance(
        restaurant: RestaurantWithOpenState
    ): String?

    fun buildShortAddressLine(
        restaurant: RestaurantWithOpenState
    ): String

    /**
     * The two buildAddressLine overloads differ only in the model they read, and both always
     * return a non-null string.
     */
    fun buildAddressLine(
        restaurant: RestaurantWithOpenState
    ): String

    fun buildAddressLine(
        restaurant: C3RestaurantModel
    ): String

    fun buildFavoriteAccessibilityLabel(
        isFavorite: Boolean
    ): String

    /**
     * This overload returns a structured OpeningHourRangeModel, while the overload taking
     * Restaurant.OpeningHours returns a plain string.
     */
    fun buildOpeningHoursRange(
        hours: C3RestaurantModel.RestaurantCategoryModel.RestaurantOpeningHourModel
    ): OpeningHourRangeModel

    fun buildTodaysOpeningHoursRange(
        category: Restaurant.OpeningHoursCategory
    ): String

    fun buildWeekDayText(
        weekday: DayOfWeek
    ): String

    fun buildOpeningHoursRange(
        hours: Restaurant.OpeningHours
    ): String
}
