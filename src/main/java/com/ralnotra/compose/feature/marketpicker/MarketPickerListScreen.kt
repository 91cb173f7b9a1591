package com.ralnotra.compose.feature.marketpicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Empty composable content: drawing it inside a Box adds nothing.
 */
val marketPickerListLambda: @Composable BoxScope.() -> Unit = {
}
