/*
 * Pairs an item name with its quantity; equality compares both fields.
 */
package com.ralnotra.presentation.c3orderstatustracker.models

data class TrackerOrderItem(
    val name: String,
    val quantity: Int
)
