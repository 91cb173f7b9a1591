/*
 * Wraps composable content in a Box aligned to the top start and shifted horizontally by the
 * negative of `h`, called like a composable with no arguments.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class SearchBarInputFieldContent2(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.offset(x = -h), contentAlignment = Alignment.TopStart) { content() }
    }
}
