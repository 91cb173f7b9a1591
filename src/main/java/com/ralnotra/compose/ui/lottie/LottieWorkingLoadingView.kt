/*
 * Plays a looping loading-tray animation from one of two bundled assets. isWordMarkColour chooses
 * the word-mark coloured file. Unlike the other loaders, the modifier here has no default, so
 * every caller must supply one.
 */
package com.ralnotra.compose.ui.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import shared.utils.simplifyMethodName

@Composable
fun LottieWorkingLoadingView(idPath: String, modifier: Modifier, isWordMarkColour: Boolean) {
    val assetFileName =
        if (isWordMarkColour) "appstart_loading_tray_wc.json" else "lottie_loading_tray.json"

    // The anonymous object's enclosing method gives the composable's name for the test tag
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // This follows the same "idPath/name" tag pattern as the other Lottie views.
    val testTag = "$idPath/$composableName"

    // The composition is null until the asset loads, so nothing is drawn on the first frames.
    LottieAnimation(
        composition = rememberLottieComposition(
            LottieCompositionSpec.Asset(assetFileName)
        ).value,
        modifier = modifier.testTag(testTag),
        iterations = LottieConstants.IterateForever
    )
}
