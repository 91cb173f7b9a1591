/*
 * Three display sizes; declaration order gives ordinals Small 0, Medium 1, Large 2.
 */
package com.galsavik.ui.customcomponents

enum class PointsDisplaySize {
    Small,
    Medium,
    Large
}
