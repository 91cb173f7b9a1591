/*
 * Adapts a no-argument composable into one that takes an argument and ignores it.
 */
package com

import androidx.compose.runtime.Composable

class ComposableLambdaWrapper(
    val wrapper: Int,
    val content: @Composable () -> Unit
) {
    val block: @Composable (Any?) -> Unit = {
        content()
    }
}
