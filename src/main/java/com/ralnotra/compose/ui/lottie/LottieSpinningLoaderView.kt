/*
 * Shows an endlessly looping spinner loaded from one of two bundled assets. isInverted picks the
 * alternate asset. The view is tagged for tests with idPath plus the composable's own name.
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
fun LottieSpinningLoaderView(
    idPath: String,
    modifier: Modifier = Modifier,
    isInverted: Boolean = false) {
    // The inverted asset is a separate file, not a recolouring at runtime.
    val assetFileName = if (isInverted) {
        "an_loader_spinner_a11y_inverted.json"
    } else {
        "an_loader_spinner_a11y.json"
    }
    // The anonymous object's enclosing method gives the composable's name for the test tag
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // A name lookup that fails leaves only "idPath/".
    val testTag = "$idPath/$composableName"
    // Reading .value inside composition subscribes to the load state, so the spinner appears once
    // the asset has loaded and is blank before that.
    LottieAnimation(
        composition = rememberLottieComposition(
            LottieCompositionSpec.Asset(assetFileName)
        ).value,
        modifier = modifier.testTag(testTag),
        iterations = LottieConstants.IterateForever)
}
