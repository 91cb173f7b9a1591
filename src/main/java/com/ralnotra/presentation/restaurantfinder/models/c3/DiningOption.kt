/*
 * Models a named eat-in or takeout option with nullable fees, unselected by default.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class DiningOption(
    val name: String, val type: Type, val fees: String?, val isSelected: Boolean = false
) {
    enum class Type {
        EAT_IN, TAKEOUT
    }
}
