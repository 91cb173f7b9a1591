/*
 * Defines the three possible states of a daypart row.
 */
package com.galsavik.ui.customcomponents

enum class DaypartRowState {
    DISABLED, UNSELECTED, SELECTED
}
