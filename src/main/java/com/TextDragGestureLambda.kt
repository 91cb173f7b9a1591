/*
 * Picks one of three text drag detectors by the index i and runs it in this PointerInputScope.
 * Every detector reports its gestures to the same TextDragObserver, and the call suspends while
 * that detector runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.detectDragGesturesWithObserver
import androidx.compose.foundation.text.detectPreDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only 0 and 1 are matched; any other value, negatives included, falls through to
 * detectDragGesturesWithObserver.
 */
private suspend fun PointerInputScope.textDragGestureLambda(i: Int, textDragObserver: TextDragObserver) = when (i) {
    0 -> detectDownAndDragGesturesWithObserver(textDragObserver)
    1 -> detectPreDragGesturesWithObserver(textDragObserver)
    else -> detectDragGesturesWithObserver(textDragObserver)
}
