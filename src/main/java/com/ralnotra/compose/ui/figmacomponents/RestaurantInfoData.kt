package com.ralnotra.compose.ui.figmacomponents

import com.google.android.gms.maps.model.LatLng

/**
 * Generic data model for a single restaurant.
 */
data class RestaurantInfoData(
    val id                   : String,
    val distanceText         : String? = null,
    val name                 : String? = null,
    val address              : String? = null,
    val location             : LatLng? = null,
    val restaurantStatus     : RestaurantStatus? = null,
    val rushHourText         : String? = null,
    val ctaButtonVisible     : Boolean = false,
    val ctaButtonText        : String? = null,
    val viewDetailsText      : String? = null,
    val warningBannerText    : String? = null
)
