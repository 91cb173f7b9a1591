/*
 * Shows a card image at full width, with its height set by the given aspect ratio. The URL is
 * wrapped in an Illustration, and the colour callback is forwarded unchanged to CardImage.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant

/**
 * News image Section composable
 */
@Composable
internal fun NewsImage(
    idPath: String,
    imageUrl: String?,
    aspectRatio: Float,
    onColorChange: ((Color) -> Unit)?,
    overlayVariant: LottieOverlayAnimationVariant?,
    imageTag: String?,
) {
    // A null URL draws nothing; an empty string is non-null and still produces a CardImage.
    imageUrl?.let { url ->
        CardImage(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(aspectRatio),
            illustration = Illustration(url),
            onColorChanged = onColorChange
        )
    }
}
