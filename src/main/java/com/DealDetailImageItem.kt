/*
 * Draws a deal's image as a lazy-list item, but only in portrait orientation. An optional Lottie
 * animation is drawn over it at the same size. The image is cropped to a 1.6666666 width-to-height
 * ratio and takes its semantics from DealImageSemantics. The overlay shows only when the deal's
 * animationOverlay converts to a variant.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimation
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.presentation.dealsdetails.DealsDetailsState

@Composable
private fun LazyItemScope.DealDetailImageItem(
    imageContentTag: String,
    deal: DealsDetailsState.DealDetails,
) {
    // In landscape the item emits nothing.
    if (!isLandscape()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Image and overlay share one Box, so the overlay, declared later, draws above the
            // image. The same width and ratio make them line up.
            AppImage(
                imageContentTag,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(1.6666666f)
                    .semantics {
                        // Applies the deal's image semantics to this semantics receiver.
                        DealImageSemantics(deal).invoke(this)
                    },
                deal.image,
                contentScale = ContentScale.Crop,
            )
            // A null animationOverlay, or one that converts to null, skips the animation and
            // leaves only the image.
            deal.animationOverlay?.toLottieOverlayAnimationVariant()?.let { variant: LottieOverlayAnimationVariant ->
                LottieOverlayAnimation(
                    imageContentTag,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .aspectRatio(1.6666666f),
                    variant,
                )
            }
        }
    }
}
