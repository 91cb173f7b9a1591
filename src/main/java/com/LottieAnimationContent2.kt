/*
 * Plays a Lottie composition by passing every parameter straight through to LottieAnimation,
 * adding no state or logic of its own.
 */
package com

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

@Composable
fun LottieAnimationContent2(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier,
    isPlaying: Boolean,
    restartOnPlay: Boolean,
    reverseOnRepeat: Boolean,
    renderMode: RenderMode,
    useCompositionFrameRate: Boolean,
    dynamicProperties: LottieDynamicProperties?,
    alignment: Alignment,
    contentScale: ContentScale,
    enableMergePaths: Boolean,
    maintainOriginalImageBounds: Boolean,
    fontMap: Map<String, Typeface>?,
    asyncUpdates: AsyncUpdates,
    autoPlay: Boolean
) {
    // Arguments are positional, so their order must match LottieAnimation's parameter order;
    // reordering or inserting a parameter here could silently bind values to the wrong parameters
    // where types coincide, such as the several Boolean flags.
    LottieAnimation(
        composition,
        progress,
        modifier,
        isPlaying,
        restartOnPlay,
        reverseOnRepeat,
        renderMode,
        useCompositionFrameRate,
        dynamicProperties,
        alignment,
        contentScale,
        enableMergePaths,
        maintainOriginalImageBounds,
        fontMap,
        asyncUpdates,
        autoPlay
    )
}
