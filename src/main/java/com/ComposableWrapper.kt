/*
 * Chooses one of two Compose layouts by switchIndex. At 0 the function becomes the content of a
 * DialogLayout. Any other value makes it the measure policy of a SubcomposeLayout.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.DialogLayout

// The same two-argument function is either dialog content or a subcompose measure policy.
@Suppress("UNCHECKED_CAST")
@Composable
fun ComposableWrapper(
    switchIndex: Int,
    modifier: Modifier,
    content: Function2<*, *, *>,
    changedBits: Int,
    otherChangedBits: Int
) {
    // The caller must pair switchIndex with a function of the matching kind, because neither
    // unchecked cast checks the function's parameter types.
    when (switchIndex) {
        0 -> {
            DialogLayout(
                modifier,
                content as @Composable () -> Unit
            )
        }

        else -> {
            SubcomposeLayout(
                modifier,
                content as SubcomposeMeasureScope.(Constraints) -> MeasureResult
            )
        }
    }
}
