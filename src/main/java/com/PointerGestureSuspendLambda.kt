/*
 * Pointer-input body that waits for the first down of a gesture. It then hands the pointer scope
 * and that change to one of two gesture processors, together with callbacks built here, some of
 * which capture dragDetectorScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.processDragGesture
import androidx.compose.foundation.gestures.processTapGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope

class PointerGestureSuspendLambda(
    private val coroutineScope: CoroutineScope,
    private val pressScope: PressGestureScopeImpl,
    private val dragDetectorScope: DragAndDropStartDetectorScope
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(awaitPointerEventScope: AwaitPointerEventScope) {
        // Passing false for requireUnconsumed accepts a down even if another handler already
        // consumed it, and listening on the Initial pass sees it before descendants handle it in
        // the Main pass.
        val change = awaitPointerEventScope.awaitFirstDown(false, PointerEventPass.Initial)
        // Mouse presses go to drag detection, other pointers to tap detection
        if (change.type == PointerType.Mouse) {
            processDragGesture(
                awaitPointerEventScope,
                change,
                SynchronizedChaincode0(4),
                null,
                ComposeSwitchLambda2(dragDetectorScope, 10),
                DefinitionDispatcher(7),
                SwitchSupplier(3),
                KtorClientConfigurer(28)
            )
        } else {
            // coroutineScope and pressScope are used only on this path.
            processTapGesture(
                awaitPointerEventScope,
                coroutineScope,
                pressScope,
                null,
                LambdaDispatcher5(dragDetectorScope, 0),
                FlagsPropertyReference2(3, 3, null),
                null
            )
        }
    }
}
