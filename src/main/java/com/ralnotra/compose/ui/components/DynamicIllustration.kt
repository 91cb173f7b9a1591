/*
 * Picks one illustration source and renders it full width with a fixed aspect ratio. Sources are
 * tried in a fixed order: a Lottie animation variant, then a Lottie JSON file from the app's
 * assets if that file exists, then caller content, then a drawable resource, then an image URL.
 * Only the first match is drawn, and nothing renders when none is given. Every branch except
 * caller content shares one modifier for size and accessibility.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.lottie.McdLottieAnimation
import com.ralnotra.compose.ui.lottie.setLottieCompositionSource
import com.ralnotra.compose.ui.utils.extensions.visible

@Composable
fun DynamicIllustration(
    idPath: String,
    imageUrl: String? = null,
    content: (@Composable () -> Unit)? = null,
    imageResId: Int? = null,
    variant: LottieAnimationVariant? = null,
    lottieFileName: String? = null,
    contentDescription: String? = null,
    shouldPlayLottie: Boolean = true,
    wideAspectRatio: Boolean = true,
) {
    // Stays null when no file name is given; the Lottie file branch needs true, so both null and
    // false skip it.
    var lottieAssetExists: Boolean? = null

    if (lottieFileName != null) {
        // Lists only the top level of the assets folder, and does so on every recomposition.
        val assetList = LocalContext.current.resources.assets.list("")

        lottieAssetExists = assetList?.contains("$lottieFileName.json")
    }

    // Replaces child semantics, so accessibility sees only the given description, or nothing when
    // it is null.
    val imageModifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(
                if (wideAspectRatio) {
                    // Width to height 5:3, so 300 wide gives 180 tall; the 8:13 option gives 487.5
                    // tall for the same width.
                    Modifier.aspectRatio(5f / 3f)
                } else {
                    Modifier.aspectRatio(8f / 13f)
                },
            ).clearAndSetSemantics { contentDescription?.let { this.contentDescription = it } }

    when {
        // A variant wins over every other source, even when a file name is also passed.
        variant != null ->
            McdLottieAnimation(
                idPath = idPath,
                modifier = imageModifier,
                isPlaying = shouldPlayLottie,
                variant = variant,
            )

        lottieFileName != null && lottieAssetExists == true -> {
            val composition = rememberLottieComposition(setLottieCompositionSource(lottieFileName))
            // Duration stays 0 until the composition loads, so visible gets false until then.
            val duration = composition.value?.duration ?: 0f
            // Plays one iteration, and shouldPlayLottie has no effect in this branch.
            LottieAnimation(
                composition = composition.value,
                modifier =
                    imageModifier
                        .visible(duration > 0f)
                        .testTag(idPath + "/LottieAnimation"),
                iterations = 1,
            )
        }

        // Content gets no sizing or semantics modifier, so the caller must size it.
        content != null -> {
            content()
        }

        // A resource id wins over a URL when both are set.
        imageResId != null -> {
            AppImage(
                idPath = idPath,
                modifier = imageModifier,
                drawableRes = imageResId,
                contentScale = ContentScale.Crop,
            )
        }

        imageUrl != null -> {
            AppImage(
                idPath = idPath,
                modifier = imageModifier,
                url = imageUrl,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
