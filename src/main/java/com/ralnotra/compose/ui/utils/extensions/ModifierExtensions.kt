package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput

private const val SINGLE_CLICK_THRESHOLD_MS = 500L

/**
 * Wraps onClick so that a second click within the threshold of the last one is dropped.
 */
fun singleClick(onClick: () -> Unit): () -> Unit {
    var lastClickMs = 0L
    return {
        val currentMs = System.currentTimeMillis()
        if (currentMs - lastClickMs > SINGLE_CLICK_THRESHOLD_MS) {
            lastClickMs = currentMs
            onClick()
        }
    }
}

/** The same, called on the click handler. */
@JvmName("singleClickOf")
fun (() -> Unit).singleClick(): () -> Unit = singleClick(this)

/** Keeps the element out of focus traversal while blocked. */
fun Modifier.blockFocus(blocked: Boolean): Modifier =
    if (blocked) focusProperties { canFocus = false } else this

/** Keeps the element's space but draws nothing while not visible. */
fun Modifier.visible(visible: Boolean): Modifier = alpha(if (visible) 1f else 0f)

/**
 * Runs onClick when Enter or Space is released on the focused element; the key event is then
 * consumed.
 */
fun Modifier.onKeyboardClick(onClick: () -> Unit): Modifier = onKeyEvent { keyEvent ->
    val isClick = keyEvent.type == KeyEventType.KeyUp && (keyEvent.key == Key.Enter || keyEvent.key == Key.Spacebar)
    if (isClick) onClick()
    isClick
}

/** Lets only the first pointer of a gesture through: further fingers are consumed. */
fun Modifier.disableSplitMotionEvents(): Modifier = pointerInput(Unit) {
    awaitEachGesture {
        val first = awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            event.changes.filter { it.id != first.id }.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
    }
}

/** A modifier whose alpha animates to fully shown while this is true and to hidden while false. */
@androidx.compose.runtime.Composable
fun Boolean.animatedAlphaModifier(animationLabel: String): Modifier =
    Modifier.alpha(androidx.compose.animation.core.animateFloatAsState(if (this) 1f else 0f, label = animationLabel).value)
