/*
 * Draws a rounded white points badge with a themed border, an optional lock icon and a centered
 * value text. PointsBadge works out the icon size, minimum width, border brush and text color from
 * size and useDarkTheme, then lays out a Box that holds a Row. PointsBadgeText picks the text
 * style for the same size. Both composables build their test tag by adding their own simplified
 * function name to the tag they are given, so the text's tag nests under the badge's tag.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcRewardLocked16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale600
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.utils.myMcDonaldsGradientRightBrush
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun PointsBadge(
    idPath: String,
    modifier: Modifier,
    size: PointsBadgeSize = PointsBadgeSize.LARGE,
    useDarkTheme: Boolean,
    valueText: String,
    showLockedIcon: Boolean,
    contentDescription: String
) {
    // The name of the enclosing function is used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name
    // If the enclosing method cannot be found, the name becomes empty and the tag ends in a bare
    // slash after idPath.
    val simplifiedComposableName = composableName?.simplifyMethodName() ?: ""
    val testTag = "$idPath/$simplifiedComposableName"

    // This one flag picks the smaller icon, the smaller minimum width and, in PointsBadgeText, the
    // smaller text style.
    val smallPointsBadge = size == PointsBadgeSize.SMALL
    val iconSpatialSize =
        if (smallPointsBadge) SpatialSystem.medium.value.dp else SpatialSystem.large.value.dp
    // The same shape is passed to clip and to border, so the border follows the clipped corners.
    val shape = RoundedCornerShape(CornerRadius.xxl.value.dp)
    // In dark theme the border uses the gradient brush; otherwise it is a solid greyscale 600
    // stroke.
    val borderBrush = if (useDarkTheme) {
        myMcDonaldsGradientRightBrush
    } else {
        SolidColor(Colors.uiPaletteGreyscale600())
    }

    // This is a plain local var, not Compose state. The icon branch sets it before PointsBadgeText
    // reads it in the same pass, so the text is moved away from the icon only when the icon is
    // shown. Otherwise it stays at 0.
    var startPadding = 0.dp
    // clip comes before background, so the white fill is rounded. The border is then drawn along
    // the same rounded shape.
    Box(
        modifier = modifier
            .wrapContentSize()
            .defaultMinSize(
                minWidth = if (smallPointsBadge) SpatialSystem.xxlarge.value.dp else SpatialSystem.xxxlarge.value.dp
            )
            .testTag(testTag)
            .semantics { this.contentDescription = contentDescription }
            .wrapContentWidth()
            .clip(shape)
            .background(
                color = Colors.uiPaletteGreyscaleWhite()
            )
            .border(
                width = SpatialSystem.xxsmall.value.dp,
                brush = borderBrush,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The same color tints the lock icon, which keeps the icon and the text matched.
        val textColor =
            if (useDarkTheme) Colors.uiPaletteGreyscale800() else Colors.uiPaletteGreyscale600()
        // The Row is centered inside the Box, and it has medium horizontal padding on both sides.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = SpatialSystem.medium.value.dp)
                .align(
                    alignment = Alignment.Center,
                )
        ) {
            if (showLockedIcon) {
                startPadding = SpatialSystem.xsmall.value.dp
                Icons.IcRewardLocked16(
                    modifier = Modifier
                        .size(iconSpatialSize)
                        .align(alignment = Alignment.CenterVertically),
                    tint = textColor
                )
            }
            // Passing the badge's full tag gives a nested tag of the form idPath/badge name/text
            // name.
            PointsBadgeText(
                parentComposableName = testTag,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = startPadding)
                    .align(
                        alignment = Alignment.CenterVertically,
                    ),
                valueText = valueText,
                size = size,
                color = textColor
            )
        }
    }
}

@Composable
fun PointsBadgeText(
    parentComposableName: String,
    modifier: Modifier,
    valueText: String,
    size: PointsBadgeSize,
    color: Color
) {
    // The name of the enclosing function is used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name
    val simplifiedComposableName = composableName?.simplifyMethodName() ?: ""
    // The tag is the parent tag plus this function's simplified name. An empty name leaves a
    // trailing slash.
    val testTag = "$parentComposableName/$simplifiedComposableName"

    // SMALL uses TextMediumBold. LARGE, and any other value, uses Headline3.
    if (size == PointsBadgeSize.SMALL) {
        TextMediumBold(
            idPath = testTag,
            modifier = modifier,
            text = valueText,
            color = color,
            textAlign = TextAlign.Center
        )
    } else {
        Headline3(
            idPath = testTag,
            modifier = modifier,
            text = valueText,
            color = color,
            textAlign = TextAlign.Center
        )
    }
}
