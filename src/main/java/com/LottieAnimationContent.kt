/*
 * Captures every argument of one `LottieAnimation` call so the call can be made later by invoking
 * this object, forwarding all fifteen values unchanged.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

/**
 * `progress` is a plain Float fixed at construction, so showing another point of the animation
 * needs a new instance.
 */
class LottieAnimationContent(
    val composition: LottieComposition,
    val progress: Float,
    val modifier: Modifier,
    val isPlaying: Boolean,
    val restartOnPlay: Boolean,
    val enableMergePaths: Boolean,
    val applyOpacityToLayers: Boolean,
    val renderMode: RenderMode,
    val maintainOriginalImageBounds: Boolean,
    val dynamicProperties: LottieDynamicProperties,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val clipToCompositionBounds: Boolean,
    val useSoftwareRendering: Boolean,
    val asyncUpdates: AsyncUpdates,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, not by name, so the field order must match the
        // `LottieAnimation` parameter order. Swapping two adjacent Boolean fields would still
        // compile but would change behavior.
        LottieAnimation(
            composition,
            progress,
            modifier,
            isPlaying,
            restartOnPlay,
            enableMergePaths,
            applyOpacityToLayers,
            renderMode,
            maintainOriginalImageBounds,
            dynamicProperties,
            alignment,
            contentScale,
            clipToCompositionBounds,
            useSoftwareRendering,
            asyncUpdates,
        )
    }
}
