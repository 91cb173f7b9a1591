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
import com.airbnb.lottie.compose.rememberLottieComposition
import shared.utils.simplifyMethodName

/**
 * Renders a lottie animation, the implementation varies for available sets of animations
 *
 * @param modifier modifier applied to the animation, used to apply behaviours like click handler or padding
 * @param variant animation variant
 * @param idPath the parent path of the test tag for the composable
 * @param isPlaying determines whether the animation is running
 */
@Composable
fun McdLottieAnimation(
    idPath: String,
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    variant: LottieAnimationVariant
) {
    // A local object's enclosing method is this composable, giving its name for the test tag
    val fqName = object {}.javaClass.enclosingMethod?.name?.let {
        simplifyMethodName(it)
    }.orEmpty()
    // If the enclosing method can't be resolved, fqName is empty and the tag ends in a slash, e.g.
    // "home/".
    val testTag = "$idPath/$fqName"
    // This when is exhaustive, so a new variant won't compile until it is given an asset.
    val animationName = when (variant) {
        LottieAnimationVariant.WIDE_KEY -> "lottie_wide_key.json"
        LottieAnimationVariant.WIDE_ERR_GENERIC -> "lottie_wide_err_generic.json"
        LottieAnimationVariant.WIDE_COINS_MEAL_CONTINUOUS -> "lottie_wide_coins_meal_continuous.json"
        // Paired variants share one asset and differ only in their iteration count below.
        LottieAnimationVariant.LOTTIE_FRIES_FULL, LottieAnimationVariant.LOTTIE_FRIES_FULL_CONTINUOUS -> "lottie_fries_full.json"
        LottieAnimationVariant.LOTTIE_FRIES_TILTED, LottieAnimationVariant.LOTTIE_FRIES_TILTED_CONTINUOUS -> "lottie_fries_tilted.json"
        LottieAnimationVariant.LOTTIE_CIRCLE_MEDIUM -> "lottie_circle_medium.json"
        LottieAnimationVariant.MARKET_PICKER -> "lottie_market_picker.json"
    }

    // The composition is null until the asset loads, and nothing is drawn until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(animationName))

    // Because of the else branch, a new variant loops unless it is listed here. Integer.MAX_VALUE
    // is the count Lottie treats as repeating forever.
    val iterations = when (variant) {
        LottieAnimationVariant.MARKET_PICKER,
        LottieAnimationVariant.WIDE_KEY,
        LottieAnimationVariant.LOTTIE_FRIES_FULL,
        LottieAnimationVariant.LOTTIE_FRIES_TILTED -> 1
        else -> Integer.MAX_VALUE
    }

    // FillWidth scales to the width and can overflow vertically. TopCenter keeps the top visible
    // and clipToBounds cuts the overflow.
    LottieAnimation(
        composition = composition,
        modifier = modifier
            .testTag(testTag)
            .clipToBounds(),
        isPlaying = isPlaying,
        iterations = iterations,
        renderMode = RenderMode.SOFTWARE,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth
    )
}
