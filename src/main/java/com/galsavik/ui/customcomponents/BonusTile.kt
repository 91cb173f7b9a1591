/*
 * Draws a full-width clickable tile with rounded corners, a title, an optional subtitle and an
 * illustration anchored at the bottom-right. The outer Box clips, paints, handles the click and
 * merges child semantics into one node tagged with path. Inside it, an image layer sized from the
 * shared imageSize is pushed partly past the edge, and the text column is drawn over it.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
public fun BonusTile(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onTilePressed: () -> Unit
) {
    val path = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}"

    // Clipping comes before background and clickable, so the click ripple and the overflowing
    // illustration are both cut to the same rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.m))
            .background(
                color = GalsaVikColors.Fill.Surface.interactiveLayer,
                shape = RoundedCornerShape(Radius.m)
            )
            .clickable(onClick = onTilePressed)
            .semantics(mergeDescendants = true) { testTag = path },
        contentAlignment = Alignment.TopStart
    ) {

        // matchParentSize takes the tile's size without driving its measurement, and unbounded
        // wrapContentSize lets the image keep its full imageSize even when larger, aligned
        // bottom-right.
        Box(
            modifier = Modifier
                .matchParentSize()
                .wrapContentSize(Alignment.BottomEnd, true)
        ) {
            // Shifts the image right by a third and down by a quarter of its size, so part of it
            // hangs outside the tile and is clipped.
            Box(
                modifier = Modifier
                    .size(imageSize)
                    .offset(imageSize / 3f, imageSize / 4f)
            ) {
                Assets.IllustrationsGallery.BagWithCoins.toImage()
            }
        }

        // Declared after the image so the text draws on top; the 0.8 width keeps text out of the
        // right fifth where the image sits.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(Dimensions.l),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = GalsaVikTypographyStyles.title24Bold.copy(color = GalsaVikColors.Text.Common.highEmphasis)
            )

            subtitle?.let {
                Text(
                    text = it,
                    style = GalsaVikTypographyStyles.body14Regular.copy(color = GalsaVikColors.Text.Common.highEmphasis)
                )
            }
        }
    }
}

/**
 * Used for both size and offset, so changing the 1.4 factor scales the overhang with the image.
 */
val imageSize = Dimensions.heroImage * 1.4f
