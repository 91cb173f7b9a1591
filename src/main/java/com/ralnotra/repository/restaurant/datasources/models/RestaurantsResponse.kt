/*
 * Describes the serializable shape of a restaurants payload: a list of restaurants and a list of
 * facilities, where each restaurant holds opening-hour categories that each hold per-weekday
 * hours. Each nested class implements the matching Restaurant interface, so decoded objects can go
 * straight to code typed against Restaurant. Absent fields fall back to null, zero, empty lists or
 * Open status, but lab and acceptsOffers have no default, so a payload lacking them fails to
 * decode.
 */
package com.ralnotra.repository.restaurant.datasources.models

import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantFilterResponseItem
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a payload missing either key still decodes; facilities use a
 * custom list serializer.
 */
@Serializable
data class RestaurantsResponse(
    val restaurants: List<RestaurantResponseItem> = emptyList(),
    @Serializable(with = RestaurantFilterResponseItemSerializer::class)
    val facilities: List<RestaurantFilterResponseItem> = listOf()
) {


    /**
     * The JSON key "rid" fills id; missing coordinates read as 0.0, 0.0.
     */
    @Serializable
    data class RestaurantResponseItem(
        @SerialName("rid")
        override val id: String? = null,
        override val uuid: String? = null,
        override val name: String? = null,
        override val longitude: Double = 0.0,
        override val latitude: Double = 0.0,
        override val addressLine1: String? = null,
        override val addressLine2: String? = null,
        override val addressLine3: String? = null,
        override val zipCode: String? = null,
        override val city: String? = null,
        override val phone: String? = null,
        override val remarkHour: String? = null,
        override val email: String? = null,
        @Serializable(with = RestaurantFilterResponseItemSerializer::class)
        override val facilities: List<RestaurantFilterResponseItem> = emptyList(),
        override val openingHours: List<OpeningHoursCategory> = emptyList(),
        override val lab: Boolean,
        override val acceptsOffers: Boolean,
        override val mopEnabled: Boolean = false,
        override val companyTitle: String? = null,
        override val taxId: String? = null
    ): Restaurant

    /**
     * Reads the JSON key "category" through its own serializer; categoryType and categoryName must
     * be present.
     */
    @Serializable
    data class OpeningHoursCategory(
        @SerialName("category")
        @Serializable(with = Restaurant.CategoryType.CategoryTypeSerializer::class)
        override val categoryType: Restaurant.CategoryType,
        override val categoryName: String,
        override val hours: List<OpeningHours> = emptyList()
    ): Restaurant.OpeningHoursCategory


    /**
     * Weekday is required, start and end may be null, and a missing status counts as Open.
     */
    @Serializable
    data class OpeningHours(
        override val weekday: DayOfWeek,
        override val start: LocalTime? = null,
        override val end: LocalTime? = null,
        @Serializable(with = Restaurant.OpeningHoursStatus.OpeningHoursStatusSerializer::class)
        override val status: Restaurant.OpeningHoursStatus = Restaurant.OpeningHoursStatus.Open
    ): Restaurant.OpeningHours


}
