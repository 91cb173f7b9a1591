/*
 * Enumerates three location button types with no extra data or behaviour.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

enum class LocationButtonType { ShowUserLocation, RequestLocationPermission, RequestEnableLocation }
