/*
 * Wraps one loyalty message as an immutable value that is compared by its text.
 */
package com.ralnotra.presentation.c3orderdetails.models

data class C3LoyaltyMessage(
    val message: String
)
