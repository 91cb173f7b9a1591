/*
 * Draws a page-position control: a rounded pill holding either a row of dots or a "current /
 * total" label, with optional header and footer content placed on either side. Pagination builds a
 * padded wrapper with an optional accessibility label and lays out the header, the pill and the
 * footer in one row. When useIndicator is true it passes the page values to CustomPagerIndicator,
 * using the foreground color for the selected dot and the same color at half alpha for the rest.
 * Each composable builds a test tag from idPath and its own simplified method name. Neither keeps
 * state, so the caller owns currentPage and pageCount and must pass new values to update the
 * display.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Draws one circle per index in 0 until count. The index equal to selectedIndex gets selectedColor
 * and selectedSize. If selectedIndex is outside that range, no dot is highlighted, and a count of
 * zero or less draws nothing.
 */
@Composable
fun CustomPagerIndicator(
    idPath: String,
    selectedIndex: Int,
    count: Int,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color.Black,
    color: Color = Color.Gray,
    size: Dp = SpatialSystem.small.value.dp,
    selectedSize: Dp = SpatialSystem.medium.value.dp,
    spacing: Dp = SpatialSystem.small.value.dp,
    ) {
    // Name of this composable, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With idPath "home/carousel" the tag is "home/carousel/" followed by the simplified method
    // name. If the enclosing method cannot be resolved, the name is empty and the tag ends in a
    // slash.
    val testTag = "$idPath/$composableName"
    Row(
        modifier = modifier
            .wrapContentSize(Alignment.CenterStart)
            .testTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val isSelected = index == selectedIndex
            val dotColor = if (isSelected) selectedColor else color
            // The Row centers its children vertically, so the larger selected dot and the smaller
            // dots share one center line.
            val dotSize = if (isSelected) selectedSize else size

            Box(
                modifier = Modifier
                    .size(dotSize)
                    .background(dotColor, CircleShape)
            )
        }
    }
}

@Composable
fun Pagination(
    idPath: String,
    modifier: Modifier = Modifier,
    pageCount: Int = 0,
    currentPage: Int = 0,
    useIndicator: Boolean = true,
    backgroundColor: Color = Colors.backgroundSecondary(ColorModeSelection.INVERTED),
    foregroundColor: Color = Colors.foregroundPrimary(ColorModeSelection.INVERTED),
    borderColor: Color = Color.Transparent,
    label: String? = null,
    header: (@Composable ()->Unit)? = null,
    footer: (@Composable ()->Unit)? = null
) {
    // Name of this composable, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // This tag is passed only to Headline3. CustomPagerIndicator receives the raw idPath and
    // builds its own tag from it, not from this one.
    val testTag = "$idPath/$composableName"
    val wrapperModifier = modifier
        .padding(horizontal = SpatialSystem.medium.value.dp, vertical = SpatialSystem.small.value.dp)
        .wrapContentSize()
        .semantics {
            // The content description is set only when a label is given. A null label adds no
            // description.
            if (label != null) {
                this.contentDescription = label
            }
        }

    Box(
        modifier = wrapperModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header is kept apart from the pill by small end padding, and the footer mirrors
            // this with start padding.
            if (header != null) {
                Box(
                    modifier = Modifier.padding(end = SpatialSystem.small.value.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    header()
                }
            }

            Box(
                modifier = Modifier
                    .border(1.dp, borderColor, RoundedCornerShape(CornerRadius.xxl.value.dp))
                    .background(backgroundColor, RoundedCornerShape(CornerRadius.xxl.value.dp))
                    .padding(
                        horizontal = (if (useIndicator) SpatialSystem.small.value else SpatialSystem.medium.value).dp,
                        vertical = SpatialSystem.xsmall.value.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                if (useIndicator) {
                    CustomPagerIndicator(
                        idPath = idPath,
                        selectedIndex = currentPage,
                        count = pageCount,
                        selectedColor = foregroundColor,
                        color = foregroundColor.copy(alpha = 0.5f)
                    )
                } else {
                    Headline3(
                        idPath = testTag,
                        text = "${currentPage + 1} / $pageCount",
                        color = foregroundColor,
                        textAlign = TextAlign.Center
                    )
                }
            }

            if (footer != null) {
                Box(
                    modifier = Modifier.padding(start = SpatialSystem.small.value.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    footer()
                }
            }
        }
    }
}
