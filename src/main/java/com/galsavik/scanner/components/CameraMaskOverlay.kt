/*
 * Draws a camera viewfinder: a full-size box dims everything outside a rectangular scan window,
 * and a ScanArea laid over that same rectangle shows a corner image at each of its corners.
 * CameraMaskOverlay works out the window's height and vertical offset once. It feeds those values
 * both to the drawing lambda and to ScanArea's size and offset, so the clear hole and the corner
 * frame line up. One corner drawable is reused for all four corners by mirroring it according to
 * CornerPlacements.
 */
package com.galsavik.scanner.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import com.CornerConfig
import com.galsavik.figma.tokens.android.tokens.Dimensions
import quavaza.scanner.R
import shared.utils.simplifyMethodName

/**
 * A scale of -1 mirrors the drawable about its centre, so one top-left corner image serves every
 * corner: TopEnd flips it horizontally, BottomStart vertically and BottomEnd both ways.
 */
internal val CornerPlacements = listOf(
    CornerConfig(
        alignment = Alignment.TopStart,
        scaleX = 1f,
        scaleY = 1f
    ),
    CornerConfig(
        alignment = Alignment.TopEnd,
        scaleX = -1f,
        scaleY = 1f
    ),
    CornerConfig(
        alignment = Alignment.BottomStart,
        scaleX = 1f,
        scaleY = -1f
    ),
    CornerConfig(
        alignment = Alignment.BottomEnd,
        scaleX = -1f,
        scaleY = -1f
    )
)

@Composable
fun CameraMaskOverlay(
    idPath: String,
    modifier: Modifier,
    aspectRatio: Float,
    bias: Float,
    maskSize: Dp
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name
    // If no enclosing method is found, the identifier is empty and the tag becomes "idPath/".
    val functionIdentifier = composableName?.simplifyMethodName() ?: ""
    val finalTestTag = "$idPath/$functionIdentifier"

    // BoxWithConstraints supplies maxHeight, which the vertical offset below needs.
    BoxWithConstraints(
        modifier = modifier
            .testTag(
                finalTestTag
            ),
        content = {
            // The window is maskSize wide and maskSize / aspectRatio tall, centred horizontally;
            // bias places it between the top (0) and the bottom (1) of the free height.
            val scanHeight = maskSize / aspectRatio
            val verticalOffset = (maxHeight - scanHeight).coerceAtLeast(0.dp) * bias.coerceIn(0f, 1f)
            val scrim = GalsaVikColors.Fill.Constant.underlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // The content is drawn first so the scrim rectangles paint over it.
                        drawContent()
                        // Example: a 400px wide box with a 300px mask gives left 50 and right 350.
                        val left = (size.width - maskSize.toPx()) / 2f
                        // Example: maxHeight 600dp, maskSize 300dp and aspectRatio 1.5 give
                        // scanHeight 200dp; bias 0.5 then gives an offset of 200dp. A window
                        // taller than the box is pinned to the top.
                        val top = verticalOffset.toPx()
                        val right = left + maskSize.toPx()
                        val bottom = top + scanHeight.toPx()
                        drawRect(scrim, size = Size(size.width, top))
                        drawRect(scrim, topLeft = Offset(0f, bottom), size = Size(size.width, size.height - bottom))
                        // The side strips span only from top to bottom, so they don't overlap the
                        // full-width strips above and below.
                        drawRect(scrim, topLeft = Offset(0f, top), size = Size(left, bottom - top))
                        drawRect(scrim, topLeft = Offset(right, top), size = Size(size.width - right, bottom - top))
                    }
            )
            ScanArea(
                modifier = Modifier
                    .size(maskSize, scanHeight)
                    .align(Alignment.TopCenter)
                    .offset(x = 0.dp, y = verticalOffset)
            )
        }
    )
}

/**
 * Shows the corner drawable at Dimensions.xl size; the empty description and cleared semantics
 * hide it from accessibility services.
 */
@Composable
fun Corner(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.im_scan_target_corner),
        contentDescription = "",
        modifier = modifier
            .size(Dimensions.xl)
            .clearAndSetSemantics { }
    )
}

/**
 * Places a mirrored Corner in each corner of its own bounds; the caller decides its size and
 * position through the modifier.
 */
@Composable
fun ScanArea(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CornerPlacements.forEach { config ->
            Corner(
                modifier = Modifier
                    .align(config.alignment)
                    .scale(
                        scaleX = config.scaleX,
                        scaleY = config.scaleY
                    )
            )
        }
    }
}
