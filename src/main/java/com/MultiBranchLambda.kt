/*
 * Runs one of five two-argument actions chosen by mode against an untyped target, casting the
 * target and both arguments to what each branch needs. Mode 0 is a composable body that draws the
 * view's content. Mode 2 is a predicate and mode 4 returns an index. The other modes return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import com.ralderex.wheel_picker_compose.core.SnappedTime
import com.facebook.internal.Utility

class MultiBranchLambda(private val target: Any?, private val mode: Int) : (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // With changed = 2 the masked bits equal 2, so the first argument is false and the
            // composer may skip the content. With changed = 3 the first argument is true and the
            // content runs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1003123809, changed, -1,
                        "androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous>.<anonymous> (ComposeView.android.kt:340)"
                    )
                }
                (target as AbstractComposeView).Content(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            (target as AndroidContentCaptureManager).e(
                (p1 as Number).toInt(),
                p2 as SemanticsNode,
            )
            Unit
        }
        // This is true only when both states are PostExit and the transition's hold flag is off.
        // Any other pairing gives false.
        2 -> (p1 as EnterExitState) == EnterExitState.PostExit &&
            (p2 as EnterExitState) == EnterExitState.PostExit &&
            !(target as ExitTransition).data.hold
        3 -> {
            Utility.runOnNonUiThread(
                ImageReaderTask(
                    p2 as Int?,
                    target as List<*>,
                    11,
                )
            )
            Unit
        }
        else -> {
            val time = p1 as SnappedTime
            (target as (Any?) -> Any?)(time.snappedLocalTime)
            // The callback's return value is discarded, and the caller receives the snapped index
            // instead.
            time.snappedIndex
        }
    }
}
