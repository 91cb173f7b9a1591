/*
 * Shows the pending snackbar message as a full-width toast below the status bar, which the user
 * can drag upward to dismiss. AppSnackbarHost composes nothing while no message is pending;
 * otherwise it keeps a two-anchor vertical swipe state, moves the host by the swipe offset and
 * dismisses the message once a swipe settles at Top. The message text gets an id path made of the
 * caller's path and the enclosing method's name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundInverted
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppSnackbarHost(idPath: String, state: SnackbarHostState, modifier: Modifier = Modifier) {
    // Name of the enclosing composable, appended to the id path of the toast text
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For example, an idPath of "home" gives "home/" followed by the simplified method name.
    val textIdPath = "$idPath/$composableName"

    // With no pending message nothing below is composed, so the swipe state only exists while a
    // toast is showing.
    if (state.currentSnackbarData == null) {
        return
    }

    val swipeableState = rememberSwipeableState(ToastSwipeValue.Initial)
    // The effect is in composition only while an animation runs, so onDispose fires when the
    // animation ends; dismissing only when it settled at Top lets a drag that springs back keep
    // the toast.
    if (swipeableState.isAnimationRunning) {
        DisposableEffect(Unit) {
            onDispose {
                if (swipeableState.currentValue == ToastSwipeValue.Top) {
                    state.currentSnackbarData?.dismiss()
                }
            }
        }
    }
    // The status bar inset comes first so the medium spacing is added below the bar.
    val modifierUpdated = modifier
        .statusBarsPadding()
        .padding(SpatialSystem.medium.value.dp)
        .fillMaxWidth()
    SnackbarHost(
        hostState = state,
        modifier = modifierUpdated
            // An upward swipe of 100 px, or an upward fling, settles the toast at Top.
            .swipeable(swipeableState, mapOf(0f to ToastSwipeValue.Initial, -100f to ToastSwipeValue.Top), Orientation.Vertical)
            .offset {
                // The offset is read in the layout phase, and negative values move the toast up: a
                // drag of 40 px upward gives IntOffset(0, -40).
                IntOffset(
                    0,
                    swipeableState
                        .offset
                        .value
                        .roundToInt()
                )
            }
    ) { data ->
        ConstraintLayout {
            // The single reference lets the text be centred in the layout.
            val (text) = createRefs()
            TextMediumRegular(
                idPath = textIdPath,
                text = data.message,
                modifier = Modifier
                    .padding(
                        horizontal = SpatialSystem.xxlarge.value.dp,
                        vertical = SpatialSystem.xlarge.value.dp
                    )
                    .constrainAs(text) { centerTo(parent) },
                color = Colors.foregroundInverted()
            )
        }
    }
}

/**
 * Only forwards the message to the delegate's showToast.
 */
private fun handleToast(delegate: ToastDelegate, message: String) {
    delegate.showToast(message)
}

/** Where a swiped toast rests: where it was shown, or swiped off the top (which dismisses it). */
enum class ToastSwipeValue { Initial, Top }
