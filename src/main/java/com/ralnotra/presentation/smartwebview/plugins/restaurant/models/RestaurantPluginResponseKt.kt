/*
 * Maps a repository restaurant into the plugin response, turning enums and times into plain
 * strings for serialization.
 */
@file:JvmName("RestaurantPluginResponseKt")

package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

fun RestaurantWithOpenState.toRestaurantPluginResponseData(): RestaurantPluginResponse? {
   // The elvis return exits the whole function with null when id is null, so no partial response
   // is built.
   return RestaurantPluginResponse(
        rid = id?.toInt() ?: return null,
        longitude = longitude,
        latitude = latitude,
        zipCode = zipCode,
        addressLine1 = addressLine1,
        phone = phone,
        name = name,
        city = city,
        remarkHours = remarkHour,
        facilities =
            facilities?.map {
                // Only facility names are kept; a null facilities list stays null.
                it.name
            },
        openingHours =
            openingHours.map {
                // Weekday becomes its enum name, start and end their toString text or null, status
                // its serialName.
                OpeningHour(
                    hours =
                        it.hours.map { hour ->
                            Hour(
                                weekDays = hour.weekday.name,
                                start = hour.start?.toString(),
                                end = hour.end?.toString(),
                                status = hour.status.serialName
                            )
                        },
                    categoryName = it.categoryName
                )
            }
    )
   }
