package com

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Composable wrapper that calls one of several composables, selected by kind:
 *   kind 0 — Dialog: onDismissRequest, properties, content
 *   kind 1 — AndroidView: factory, modifier, update
 *   kind 2 — MultiMeasureLayout: modifier, measurePolicy, content
 *   other  — SubcomposeLayout: state, modifier, measurePolicy
 */
class ComposeWrapperLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val content: Any?,
) {

    /**
     * Each kind needs first, second and content of the types listed in the class doc. A mismatch
     * throws ClassCastException during composition.
     */
    @Composable
    fun invoke() {
        // Any kind other than 0, 1 or 2 falls through to SubcomposeLayout rather than failing.
        when (kind) {
            0 -> {
                // Dialog: first=onDismissRequest, second=DialogProperties,
                //         content = content composable
                Dialog(
                    onDismissRequest = first as () -> Unit,
                    properties = second as DialogProperties,
                    content = content as @Composable () -> Unit,
                )
            }
            // Factory and update are both typed on View, so AndroidView is used with T = View.
            // Update therefore receives a plain View.
            1 -> {
                // AndroidView: first=factory, second=modifier, content=update
                AndroidView(
                    factory = first as (Context) -> View,
                    modifier = second as Modifier,
                    update = content as (View) -> Unit,
                )
            }
            // MultiMeasureLayout allows the measure policy to measure a child more than once.
            2 -> {
                // MultiMeasureLayout: first=Modifier, second=MeasurePolicy,
                //                     content=@Composable () -> Unit
                MultiMeasureLayout(
                    modifier = first as Modifier,
                    measurePolicy = second as MeasurePolicy,
                    content = content as @Composable () -> Unit,
                )
            }
            else -> {
                // SubcomposeLayout: first=SubcomposeLayoutState,
                //                   second=Modifier, content=measure policy
                SubcomposeLayout(
                    state = first as SubcomposeLayoutState,
                    modifier = second as Modifier,
                    measurePolicy = content as SubcomposeMeasureScope
                        .(Constraints) -> MeasureResult,
                )
            }
        }
    }
}
