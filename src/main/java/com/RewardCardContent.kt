/*
 * Composable body of a reward card. It fires onLaunch once, then lays out a column. The column
 * holds a 4:3 image stacked with optional overlay, deal label, status label and a white bottom
 * fade. Below that comes an optional points badge, then a title area whose accessibility text is
 * set on the container. Each nullable parameter that is null simply omits its element.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.ColorMode
import com.ralnotra.compose.ui.figmacomponents.DealLabel
import com.ralnotra.compose.ui.figmacomponents.DealLabelData
import com.ralnotra.compose.ui.figmacomponents.PointsBadge
import com.ralnotra.compose.ui.figmacomponents.PointsBadgeSize
import com.ralnotra.compose.ui.figmacomponents.StatusLabel
import com.ralnotra.compose.ui.figmacomponents.maxLinesForFontScale
import com.ralnotra.compose.ui.figmacomponents.toIcon
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale900
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimation
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
fun RewardCardContent(
    idPath: String,
    imageAlpha: Float,
    imageUrl: String?,
    dealLabel: DealLabelData?,
    contentDescription: String?,
    onLaunch: () -> Unit,
    title: String,
    statusLabelText: String?,
    lottieOverlayVariant: LottieOverlayAnimationVariant?,
    pointsBadgeLabel: String?,
    locked: Boolean,
    enabled: Boolean,
    pointsBadgeContentDescription: String,
) {
    // The Unit key never changes, so onLaunch runs once per entry into composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        onLaunch()
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(Colors.uiPaletteGreyscaleWhite())) {
        // Children are drawn in declaration order, so the overlay, labels and fade each sit above
        // the image.
        Box(contentAlignment = Alignment.TopStart) {
            // fillMaxWidth followed by aspectRatio(4f / 3f) sets the height from the width, so a
            // 320dp width gives 240dp of height. Crop fills that box, and imageAlpha dims only the
            // image.
            AppImage(idPath,
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .alpha(imageAlpha)
                    .aspectRatio(4f / 3f),
                url = imageUrl,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop)

            if (lottieOverlayVariant != null) {
                // Uses the same full width and 4:3 ratio as the image, so the animation covers
                // exactly the image area.
                LottieOverlayAnimation(idPath,
                    Modifier.fillMaxWidth().wrapContentHeight().aspectRatio(4f / 3f),
                    lottieOverlayVariant)
            }

            if (dealLabel != null) {
                // Placed in the top-start corner, inset by the small spacing on the top and start
                // only. The icon is supplied as a lambda rather than as a built value.
                DealLabel(Modifier.padding(
                    start = SpatialSystem.small.value.dp,
                    top = SpatialSystem.small.value.dp,
                ),
                    idPath,
                    { dealLabel.icon.toIcon() },
                    dealLabel.text)
            }

            if (statusLabelText != null) {
                // Centred over the image, with xsmall horizontal padding keeping long text off the
                // card edges.
                StatusLabel(idPath,
                    Modifier.align(Alignment.Center)
                        .padding(horizontal = SpatialSystem.xsmall.value.dp),
                    statusLabelText,
                    mode = ColorMode.DARK)
            }

            // White fade over the bottom edge of the image
            Box(Modifier.fillMaxWidth()
                .height(SpatialSystem.xlarge.value.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Colors.uiPaletteGreyscaleWhite().copy(alpha = 0f),
                    Colors.uiPaletteGreyscaleWhite().copy(alpha = 1f)))))
        }

        // Sits between the image and the title, centred horizontally. It receives the negation of
        // enabled as well as the locked flag.
        if (pointsBadgeLabel != null) {
            PointsBadge(idPath,
                Modifier.wrapContentSize().align(Alignment.CenterHorizontally),
                PointsBadgeSize.SMALL,
                !enabled,
                pointsBadgeLabel,
                locked,
                pointsBadgeContentDescription)
        }

        // The title is set here as the container's description, and both texts clear their own
        // semantics, so assistive services announce the title once from this Box.
        Box(modifier = Modifier
            .semantics(mergeDescendants = false) { this.contentDescription = title }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(SpatialSystem.small.value.dp),
            contentAlignment = Alignment.TopStart) {
            // Centred in the Box, with its line limit taken from maxLinesForFontScale.
            TextMediumBold(idPath,
                Modifier.align(Alignment.Center).fillMaxWidth().wrapContentHeight()
                    .clearAndSetSemantics { },
                title,
                Colors.uiPaletteGreyscale900(),
                maxLinesForFontScale(),
                TextAlign.Center)
            // Lies in the same Box as the title rather than below it, and its semantics are
            // cleared, so it adds nothing to the Box's announced description.
            TextMediumRegular(idPath,
                "",
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .clearAndSetSemantics { },
                maxLinesForFontScale(),
                maxLinesForFontScale(),
                textAlign = TextAlign.Center)
        }
    }
}
