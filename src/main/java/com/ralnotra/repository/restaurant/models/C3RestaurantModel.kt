/*
 * Describes a restaurant as Kotlin data classes, so equality, hashing and copy come from the
 * declared properties. Nested types supply the address, the facilities, and one Status enum shared
 * by the restaurant and each category's daily hours.
 */
package com.ralnotra.repository.restaurant.models

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Only phone, email, remarksInfo, facilities, categories and isFavorite have defaults, so every
 * other property must be given on construction; copy(isFavorite = true) changes one flag and keeps
 * the rest.
 */
data class C3RestaurantModel(
    val id: String,
    val name: String,
    val longitude: Double,
    val opens: LocalDateTime,
    val close: LocalDateTime,
    val latitude: Double,
    val distance: Double,
    val statusName: String,
    val status: Status,
    val isEnabled: Boolean,
    val address: Address,
    val phone: String? = null,
    val email: String? = null,
    val isLab: Boolean,
    val isMop: Boolean,
    val isAlwaysOpen: Boolean,
    val isOpen: Boolean,
    val facilities: List<C3RestaurantFacilityModel> = emptyList(),
    val categories: List<RestaurantCategoryModel> = emptyList(),
    val remarksInfo: String? = null,
    val currentDayOfWeek: DayOfWeek,
    val isFavorite: Boolean = false,
) {

    enum class Status {
        OPEN,
        CLOSING_SOON,
        CLOSED,
        ALWAYS,
        MOP_UNAVAILABLE
    }

    data class Address(
        val street: String? = null,
        val zipCode: String? = null,
        val country: String? = null,
        val city: String? = null
    )

    /**
     * openingHours is keyed by DayOfWeek, so a category holds at most one entry per weekday.
     */
    data class RestaurantCategoryModel(
        val name: String,
        val openingHours: Map<DayOfWeek, RestaurantOpeningHourModel>,
    ) {
        /**
         * startTime and endTime are nullable, so an entry may carry a status without times.
         */
        data class RestaurantOpeningHourModel(
            val weekday: String,
            val startTime: LocalTime?,
            val endTime: LocalTime?,
            val statusName: String,
            val status: Status,
        )
    }

    data class C3RestaurantFacilityModel(
        val id: String,
        val name: String
    )

}
