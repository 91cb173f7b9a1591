/*
 * Calls LottieAnimation again with every argument it captured, so Compose can restart that call
 * when its scope is invalidated. The fields follow the call's parameters in order, then come the
 * two captured changed bitmasks, the defaults bitmask and a mode. Only the composer comes from the
 * caller at restart time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties
import kotlin.jvm.internal.Lambda

/** Calls [LottieAnimation] again with the captured arguments when its scope recomposes. */
class LottieAnimationLambda(
    @JvmField val composition: LottieComposition,
    @JvmField val progress: Function0<Float>,
    @JvmField val modifier: Modifier,
    @JvmField val isPlaying: Boolean,
    @JvmField val restartOnPlay: Boolean,
    @JvmField val reverseOnRepeat: Boolean,
    @JvmField val clipToComposition: Boolean,
    @JvmField val renderMode: RenderMode,
    @JvmField val enableMergePaths: Boolean,
    @JvmField val dynamicProperties: LottieDynamicProperties,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val useHardwareLayer: Boolean,
    @JvmField val applyOpacityToLayers: Boolean,
    @JvmField val imageAssets: Map<String, Bitmap>,
    @JvmField val asyncUpdates: AsyncUpdates,
    @JvmField val maintainOriginalBounds: Boolean,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val mode: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changedFlags passed in by the composer are not used, and the masks captured with the
     * arguments are passed on instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                // Using changed or 1 sets the lowest bit, which Compose reads as the force flag,
                // so the restarted call runs instead of skipping. For example, changed 4 becomes
                // 5. changed1 and defaultFlags go through updateChangedFlags without that bit
                // being added.
                LottieAnimation(
                    composition, progress, modifier, isPlaying, restartOnPlay, reverseOnRepeat, clipToComposition,
                    renderMode, enableMergePaths, dynamicProperties, alignment, contentScale, useHardwareLayer,
                    applyOpacityToLayers, imageAssets, asyncUpdates, maintainOriginalBounds, composer,
                    updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaultFlags
                )
            }
            else -> {
                LottieAnimation(
                    composition, progress, modifier, isPlaying, restartOnPlay, reverseOnRepeat, clipToComposition,
                    renderMode, enableMergePaths, dynamicProperties, alignment, contentScale, useHardwareLayer,
                    applyOpacityToLayers, imageAssets, asyncUpdates, maintainOriginalBounds, composer,
                    updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaultFlags
                )
            }
        }
    }
}
