/*
 * Pairs a nullable address with a nullable phone number.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class ContactInfo(
    val address: String?,
    val phone: String?
)
