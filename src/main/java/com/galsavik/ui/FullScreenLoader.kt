/*
 * Covers the screen with a transparent overlay that blocks clicks and tells accessibility services
 * "Loading". After a delay it shows a 24dp Lottie spinner that loops forever. FullScreenLoader
 * keeps the delay state and builds a test tag from idPath. LottieSpinner adds its own name segment
 * to that tag and picks its asset from the inverted flag.
 */
package com.galsavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

@Composable
fun FullScreenLoader(
    idPath: String,
    modifier: Modifier = Modifier,
    inverted: Boolean = false,
    minimumVisibleMillis: Long = 1_000L,
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the name lookup returns null, the tag ends in a bare slash after idPath.
    val testTag = "$idPath/${composableName.orEmpty()}"

    // At 0 or below the state starts true, so no effect runs and the spinner shows at once. At
    // 1000 it shows after one second. remember keeps the flag across recompositions.
    val shouldShow = remember { mutableStateOf(minimumVisibleMillis <= 0L) }

    // The spinner only appears after the given delay
    if (!shouldShow.value) {
        // The Unit key runs the delay once per entry into composition. When the flag turns true
        // this branch leaves composition and the finished effect is dropped.
        LaunchedEffect(Unit) {
            delay(minimumVisibleMillis)
            shouldShow.value = true
        }
    }

    Box(
        modifier = modifier
            .preventClickThrough()
            .fillMaxSize()
            .background(Color.Transparent)
            .semantics {
                // A polite live region lets screen readers announce loading without cutting off
                // current speech.
                liveRegion = LiveRegionMode.Polite
                contentDescription = "Loading"
            },
        contentAlignment = Alignment.Center,
    ) {
        if (shouldShow.value) {
            LottieSpinner(
                tag = testTag,
                modifier = Modifier.size(24.dp),
                inverted = inverted,
            )
        }
    }
}

@Composable
fun LottieSpinner(
    tag: String,
    modifier: Modifier,
    inverted: Boolean,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Adds a segment after the caller's tag, so the spinner's tag nests under the loader's tag.
    val testTag = "$tag/${composableName.orEmpty()}"
    val asset = if (inverted) {
        "an_loader_spinner_a11y_inverted.json"
    } else {
        "an_loader_spinner_a11y.json"
    }
    // The composition stays null while the asset loads, so nothing is drawn until it is ready.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(asset),
    )

    LottieAnimation(
        composition = composition,
        modifier = modifier.testTag(testTag),
        iterations = LottieConstants.IterateForever,
    )
}
