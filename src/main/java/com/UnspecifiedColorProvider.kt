/*
 * Function object that always returns Color.Unspecified.
 */
package com

import androidx.compose.ui.graphics.Color

object UnspecifiedColorProvider : () -> Color {
    override fun invoke() = Color.Unspecified
}
