/*
 * Carries a restaurant's name and address, plus optional coordinates where latitude and longitude
 * can each be null on their own.
 */
package com.ralnotra.presentation.c3orderdetails.models

data class C3RestaurantDetails(
    val name: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?
)
