/*
 * Draws a full-width decorative overlay that plays one of three bundled Lottie assets, picked by
 * the variant. Snow and flare loop forever and confetti plays once. The composable's own name is
 * appended to idPath to form a test tag. An extension maps the domain Animation type onto the
 * overlay variants so callers can pass a model value straight through.
 */
package com.ralnotra.compose.ui.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.core.models.Animation
import shared.utils.simplifyMethodName

const val previewLottieText = "preview/lottie"

@Suppress("LongParameterList")
@Composable
fun LottieOverlayAnimation(
    idPath: String,
    modifier: Modifier = Modifier,
    overlayVariant: LottieOverlayAnimationVariant = LottieOverlayAnimationVariant.SNOW
) {

    // The anonymous object's enclosing method gives the composable's name for the test tag
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For example, idPath "home" yields "home/" followed by the simplified name; if the enclosing
    // method cannot be resolved, the tag is just "home/".
    val testTag = "$idPath/$composableName"

    val assetFileName = when (overlayVariant) {
        LottieOverlayAnimationVariant.SNOW -> {
            "lottie_overlay_snow_animation.json"
        }
        LottieOverlayAnimationVariant.FLARE -> {
            "lottie_overlay_flares_animation.json"
        }
        LottieOverlayAnimationVariant.CONFETTI -> {
            "lottie_overlay_confetti_animation.json"
        }
    }

    // The composition loads asynchronously and stays null until ready, and LottieAnimation draws
    // nothing until then; the delegate makes this composable recompose once loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(assetFileName)
    )

    // Confetti is a one-shot burst, while the ambient snow and flare effects repeat.
    val iterations = when (overlayVariant) {
        LottieOverlayAnimationVariant.SNOW, LottieOverlayAnimationVariant.FLARE -> LottieConstants.IterateForever
        LottieOverlayAnimationVariant.CONFETTI -> 1
    }

    // Clipping keeps a FillWidth-scaled frame that is taller than the bounds from painting outside
    // them, and TopCenter anchors the overflow at the bottom.
    LottieAnimation(
        composition = composition,
        modifier = modifier
            .testTag(testTag)
            .clipToBounds(),
        iterations = iterations,
        renderMode = RenderMode.SOFTWARE,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Because the when is used as an expression, it must cover every Animation case, so a new case
 * fails compilation here until it is mapped.
 */
fun Animation.toLottieOverlayAnimationVariant() = when (this) {
    Animation.Snow -> LottieOverlayAnimationVariant.SNOW
    Animation.Confetti -> LottieOverlayAnimationVariant.CONFETTI
    Animation.Flare -> LottieOverlayAnimationVariant.FLARE
}
