/*
 * Draws a card that shrinks and lowers its elevation while pressed, then returns 150 ms after
 * release. isBeingPressed is the shared flag: pointer presses, focus changes and the delayed reset
 * write it, and the scale, elevation and keyboard background read it. A caller passing its own
 * state can therefore observe or drive the pressed look. The body is a Material Card with a
 * default or given background and corner radius, and an optional gradient strip can run along its
 * bottom edge.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale200
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.myMcDonaldsGradientRightEqualBrush
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName

/**
 * Milliseconds used both as the duration of the scale and elevation animations and as the wait
 * before a released press is cleared.
 */
const val SCALE_ANIMATION_DELAY = 150L

@Composable
fun McCard(
    idPath: String,
    modifier: Modifier,
    backgroundColor: Color? = null,
    cornerRadius: Dp? = null,
    onClick: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null,
    elevation: Dp = SpatialSystem.xsmall.value.dp,
    pressedElevation: Dp = Dp(1f),
    scale: Float = 1f,
    pressedScale: Float = 0.97f,
    showBottomGradient: Boolean = false,
    isBeingPressed: MutableState<Boolean> = remember { mutableStateOf(false) },
    content: (@Composable () -> Unit)? = null
) {
    // Name of the enclosing composable, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Test tag for the card's outer box.
    val tag = "$idPath/${composableName ?: ""}"

    val scope = rememberCoroutineScope()

    fun setIsBeingPressed(value: Boolean) {
        isBeingPressed.value = value
    }

    // Resets the pressed state once the animation delay has passed
    suspend fun clearAnimationWithDelay() {
        delay(SCALE_ANIMATION_DELAY)
        isBeingPressed.value = false
    }

    // Animates between scale and pressedScale. With the defaults, a press takes the card from 1.0
    // to 0.97 over 150 ms.
    val scaleValue by animateFloatAsState(
        targetValue = if (isBeingPressed.value) pressedScale else scale,
        animationSpec = tween(durationMillis = SCALE_ANIMATION_DELAY.toInt()),
        label = "scale_anim"
    )

    // Elevation falls from xsmall to 1 dp while pressed, over the same 150 ms.
    val elevationValue by animateDpAsState(
        targetValue = if (isBeingPressed.value) pressedElevation else elevation,
        animationSpec = tween(durationMillis = SCALE_ANIMATION_DELAY.toInt()),
        label = "elevation_anim"
    )
    // Track input mode changes
    val inputModeManager = LocalInputModeManager.current
    // Seeded with the current input mode, then kept in step by the collector below.
    val isKeyboardMode = remember { mutableStateOf(inputModeManager.inputMode == InputMode.Keyboard) }

    // snapshotFlow emits whenever the observed inputMode changes, so switching between touch and
    // keyboard updates isKeyboardMode.
    LaunchedEffect(inputModeManager) {
        snapshotFlow { inputModeManager.inputMode }
            .map { it == InputMode.Keyboard }
            .collect { isKeyboard ->
                isKeyboardMode.value = isKeyboard
            }
    }

    // Determine if we're using keyboard input
    val isUsingKeyboard = isBeingPressed.value && isKeyboardMode.value
    Box(
        modifier = modifier
            .testTag(tag)
            .scale(scaleValue)
            .onFocusChanged { isBeingPressed.value = it.isFocused }
            .clickable(interactionSource = null, indication = null, onClick = { onClick?.invoke() })
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        try {
                            // The finally block also runs if the gesture's coroutine is cancelled,
                            // so the card does not stay shrunk.
                            setIsBeingPressed(true)
                            // Wait until the gesture is finished (or cancelled)
                            tryAwaitRelease()
                        } finally {
                            // The reset is launched in the composition's scope and waits 150 ms,
                            // so even a quick tap shows the full shrink before the card grows
                            // back.
                            scope.launch { clearAnimationWithDelay() }
                        }
                    },
                    onTap = {
                        onClick?.invoke()
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on Unit, so onAnimationEnd runs once when the card first enters composition, not
        // at the end of a press animation.
        LaunchedEffect(Unit) {
            // Apply onAnimationEnd callback if provided
            onAnimationEnd?.invoke()
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius ?: CornerRadius.l.value.dp),
            backgroundColor = when {
                // Keyboard mode with the card focused or pressed overrides any given background
                // color.
                isUsingKeyboard -> Colors.uiPaletteGreyscale200()
                backgroundColor == null -> Colors.backgroundSecondary()
                else -> backgroundColor
            },
            elevation = elevationValue,
            content = content ?: {
                Box(modifier = Modifier.fillMaxSize())
            }
        )
        if (showBottomGradient) {
            // A strip of small-spacing height at the card's bottom, its bottom corners rounded
            // with the card's radius.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SpatialSystem.small.value.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        myMcDonaldsGradientRightEqualBrush,
                        shape = RoundedCornerShape(
                            bottomStart = cornerRadius ?: CornerRadius.l.value.dp,
                            bottomEnd = cornerRadius ?: CornerRadius.l.value.dp,
                        )
                    )
            )
        }
    }
}
