/*
 * Picks one of two values by the ambient layout direction, ltr or rtl. Reading
 * LocalLayoutDirection makes callers recompose when the direction changes.
 */
package com.galsavik.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun <T> dynamicLayoutDirectionValue(ltr: T, rtl: T): T {
    val layoutDirection = LocalLayoutDirection.current
    return when (layoutDirection) {
        LayoutDirection.Ltr -> ltr
        LayoutDirection.Rtl -> rtl
    }
}
