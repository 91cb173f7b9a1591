/*
 * Captures every argument of a Lottie animation call so the call can be passed around as a
 * zero-argument composable lambda. Drawing it later reuses exactly the captured settings.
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
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieDynamicProperties

/**
 * All settings are private vals fixed at construction, so changing any of them means creating a
 * new instance.
 */
internal class LottieAnimationLambda2(
    private val composition: LottieComposition?,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val clipToComposition: Boolean,
    private val clipSpec: LottieClipSpec?,
    private val speed: Float,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val enableMergePaths: Boolean,
    private val maintainOriginalAspect: Boolean,
    private val isPlaying: Boolean,
    private val renderMode: RenderMode,
    private val cacheComposition: Boolean,
    private val freezeFrame: Boolean,
    private val dynamicProperties: LottieDynamicProperties?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val clipToBounds: Boolean,
    private val useCache: Boolean,
    private val fontAssetMap: Map<String, Typeface>?,
    private val enableSoftwareRendering: Boolean,
    private val asyncUpdates: AsyncUpdates,
) : @Composable () -> Unit {

    /**
     * Runs inside composition, so each recomposition calls LottieAnimation again with the same
     * captured values.
     */
    @Composable
    override fun invoke() {
        // Arguments are passed by position in declaration order. Many of them share a type, such
        // as the Booleans, so reordering either this constructor or the callee's parameters would
        // silently route values to the wrong setting without any compile error.
        LottieAnimation(
            composition,
            modifier,
            autoPlay,
            clipToComposition,
            clipSpec,
            speed,
            iterations,
            reverseOnRepeat,
            enableMergePaths,
            maintainOriginalAspect,
            isPlaying,
            renderMode,
            cacheComposition,
            freezeFrame,
            dynamicProperties,
            alignment,
            contentScale,
            clipToBounds,
            useCache,
            fontAssetMap,
            enableSoftwareRendering,
            asyncUpdates,
        )
    }
}
