/*
 * Turns a source string into a Lottie composition spec. Strings that pass isValidUrl load from the
 * network, and anything else is treated as a bundled asset name, with a .json extension added when
 * it is missing.
 */
package com.ralnotra.compose.ui.lottie

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.ralnotra.compose.ui.utils.extensions.isValidUrl

/**
 * The check is case-insensitive and matches anywhere in the name, so "snow" becomes "snow.json",
 * while "anim.JSON" and "a.json.bak" are returned unchanged.
 */
fun checkJSONFileExt(assetName: String) = if (assetName.contains(".json", ignoreCase = true).not()) assetName.plus(
    ".json") else assetName

fun setLottieCompositionSource(source: String): LottieCompositionSpec {
    val compositionSpec: LottieCompositionSpec = when {
        source.isValidUrl() -> {
            LottieCompositionSpec.Url(source)
        }
        else -> {
            LottieCompositionSpec.Asset(
                checkJSONFileExt(source)
            )
        }
    }
    return compositionSpec
}
