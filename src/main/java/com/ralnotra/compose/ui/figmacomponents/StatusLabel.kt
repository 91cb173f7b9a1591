/*
 * Draws a small status label as centered bold text inside a clipped, filled Box. The
 * StatusLabelType and ColorMode choose a background and foreground color pair and a corner shape.
 * The test tag is built from idPath plus this composable's simplified method name. That tag is
 * also passed as the text's idPath, so any tags inside it extend the same path.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.TextSmallBold
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkBackgroundInverted
import com.ralnotra.compose.ui.figmaexport.darkForegroundInverted
import com.ralnotra.compose.ui.figmaexport.lightBackgroundInverted
import com.ralnotra.compose.ui.figmaexport.lightForegroundInverted
import com.ralnotra.compose.ui.figmaexport.lightBackgroundBrand
import com.ralnotra.compose.ui.figmaexport.lightForegroundColorOnBrand
import com.ralnotra.compose.ui.figmaexport.lightBackgroundError
import com.ralnotra.compose.ui.figmaexport.lightForegroundError
import com.ralnotra.compose.ui.figmaexport.lightBackgroundSuccess
import com.ralnotra.compose.ui.figmaexport.lightForegroundSuccess
import com.ralnotra.compose.ui.figmaexport.lightBackgroundTertiary
import com.ralnotra.compose.ui.figmaexport.lightForegroundPrimary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun StatusLabel(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    type: StatusLabelType = StatusLabelType.INVERTED,
    mode: ColorMode = ColorMode.LIGHT
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The tag is idPath, a slash, then the name, so idPath "home" gives "home/" followed by the
    // simplified name. If no enclosing method is found, the tag ends with a bare slash.
    val tag = idPath.plus("/")
        .plus(composableName)
    val (background, foreground) = when (type) {
        // Only INVERTED looks at mode, and it takes the opposite palette: LIGHT uses the dark
        // inverted colors and any other mode uses the light ones. Every other type uses light
        // tokens whatever the mode.
        StatusLabelType.INVERTED -> if(mode == ColorMode.LIGHT) Pair(Colors.darkBackgroundInverted(), Colors.darkForegroundInverted()) else Pair(
            Colors.lightBackgroundInverted(), Colors.lightForegroundInverted())
        StatusLabelType.HIGHLIGHTED -> Pair(Colors.lightBackgroundBrand(), Colors.lightForegroundColorOnBrand())
        StatusLabelType.ERROR -> Pair(Colors.lightBackgroundError(), Colors.lightForegroundError())
        StatusLabelType.SUCCESS -> Pair(Colors.lightBackgroundSuccess(), Colors.lightForegroundSuccess())
        StatusLabelType.GENERAL -> Pair(Colors.lightBackgroundTertiary(), Colors.lightForegroundPrimary())
    }
    // RoundedCornerShape(50) means 50 percent of the shorter side, which gives pill-shaped ends;
    // other types use the fixed CornerRadius.l radius in dp.
    val shape = if (type == StatusLabelType.INVERTED || type == StatusLabelType.HIGHLIGHTED) RoundedCornerShape(
        50) else RoundedCornerShape(
        CornerRadius.l.value.dp)
    // Clipping before background makes the fill follow the shape. heightIn keeps the label at
    // least 23dp tall even for short text.
    Box(
        modifier = modifier
            .testTag(tag)
            .heightIn(min = 23.dp)
            .clip(shape)
            .background(background), contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart alignment for this child. Padding is
        // SpatialSystem.small horizontally and xsmall vertically.
        TextSmallBold(
            idPath = tag,
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = SpatialSystem.small.value.dp,
                    vertical = SpatialSystem.xsmall.value.dp
                ),
            color = foreground,
            textAlign = TextAlign.Center
        )
    }
}
