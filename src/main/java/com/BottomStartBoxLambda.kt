/*
 * Composable function object that wraps the given content in a Box aligned to the bottom-start
 * corner, with no modifier of its own.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BottomStartBoxLambda(val content: @Composable () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.BottomStart) {
            content()
        }
    }
}
