/*
 * Two tone choices; declaration order gives ordinals Default 0, Gradient 1.
 */
package com.galsavik.ui.customcomponents

enum class PointsDisplayTone {
    Default,
    Gradient
}
