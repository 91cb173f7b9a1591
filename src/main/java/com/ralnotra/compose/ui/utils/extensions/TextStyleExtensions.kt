/*
 * Returns the style unchanged when scaling is disabled, or else a copy whose fontSize comes from
 * size.scaledSp().
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun TextStyle.scalable(
    disableScaling: Boolean,
    size: Int,
): TextStyle {

    return when (disableScaling) {
        true ->  this
        else -> this.copy(
            fontSize = size.scaledSp()
        )
    }
}
