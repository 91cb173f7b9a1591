/*
 * Chooses the SegmentedControl tab padding: Compact replaces the vertical Dimensions.m with
 * Dimensions.xs.
 */
package com.galsavik.ui.components

enum class SegmentedControlStyle {
    Spacious,
    Compact
}
