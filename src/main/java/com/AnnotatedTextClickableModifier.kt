/*
 * Builds a composable modifier that makes annotated text react to URL clicks. invoke picks a click
 * handler: the supplied onUrlClick, or a default built from the current Android context.
 * toURLClickable combines that handler with the text into an index-based click callback. A
 * remembered pointer-input block is then attached to the incoming modifier. Every
 * startReplaceableGroup here has a matching endReplaceableGroup before the return, and that
 * balance must be kept when editing.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import com.sylavio.compose.text.ContentAnnotatedString
import com.sylavio.compose.text.defaultOnURLClick
import com.sylavio.compose.text.toURLClickable
import kotlin.jvm.internal.Lambda

class AnnotatedTextClickableModifier(
    val text: ContentAnnotatedString,
    val onUrlClick: ((String) -> Unit)?,
    val state: MutableState<*>
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1190205175)
        if (isTraceInProgress()) {
            traceEventStart(
                1190205175,
                changed,
                -1,
                "com.sylavio.compose.text.annotatedTextClickable.<anonymous> (AnnotatedText.kt:260)"
            )
        }
        composer.startReplaceableGroup(-421641085)
        val onUrlClick = this.onUrlClick
        // Falls back to the default URL handler of the current context
        val onClick = onUrlClick ?: defaultOnURLClick(composer.consume(LocalContext))
        composer.endReplaceableGroup()
        val clickable: (Int) -> Unit = toURLClickable(text, onClick)
        composer.startReplaceableGroup(511388516)
        val state = this.state
        // The pointer block is rebuilt when the state object or the click callback changes, and
        // also on first composition, when nothing has been remembered yet (Composer.Empty).
        // Otherwise the remembered instance is reused.
        val invalid = composer.changed(state) or composer.changed(clickable)
        var pointerBlock = composer.rememberedValue()
        if (invalid || pointerBlock === Composer.Empty) {
            pointerBlock = IndexedSuspendLambda(state, clickable, null, 9)
            composer.updateRememberedValue(pointerBlock)
        }
        composer.endReplaceableGroup()
        // clickable is the pointerInput key, so each new callback from toURLClickable restarts the
        // pointer-input handling.
        val clickableModifier = modifier.pointerInput(clickable, pointerBlock as suspend PointerInputScope.() -> Unit)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
