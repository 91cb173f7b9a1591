/*
 * Draws a pill-shaped chip that can be selected. Chip builds a test tag and passes the selection
 * flag, description and click handler to ChipFrame, which wraps any content in a border, a rounded
 * clip, click handling, accessibility text, a background and padding. Chip fills that frame with
 * CheckedIconText. Both get the same selected flag, so the border and the checkmark always change
 * together.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.galsavik.figma.tokens.android.tokens.BorderRadius
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    contentDescription: String,
    onClick: () -> Unit,
    testTag: String = ""
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // The tag is testTag, a slash, then the simplified method name, or nothing if no name was
    // found. With the default empty testTag, the tag starts with the slash.
    ChipFrame(
        modifier = modifier.testTag("${testTag}/${composableName ?: ""}"),
        selected = selected,
        contentDescription = contentDescription,
        onClick = onClick,
    ) { CheckedIconText(checked = selected, label = text, modifier = Modifier) }
}

/**
 * A caller may override borderColor, but the border width still always follows selected.
 */
@Composable
fun ChipFrame(
    modifier: Modifier = Modifier,
    selected: Boolean,
    contentDescription: String,
    onClick: () -> Unit,
    borderColor: Color = if (selected) GalsaVikColors.Border.Common.selected else GalsaVikColors.Border.Common.defaultValue,
    paddingValues: PaddingValues = PaddingValues(Dimensions.m, Dimensions.xs),
    content: @Composable () -> Unit,
) {
    // Modifier order matters here. The border is drawn before the clip, and the clip comes before
    // clickable so the click ripple stays inside the rounded shape. clearAndSetSemantics drops the
    // children's semantics, so accessibility services announce only contentDescription, not the
    // label. The padding is applied last, so it sits inside both the background and the click
    // area.
    Row(
        modifier = modifier.border(
            width = (if (selected) BorderWidth.selected else BorderWidth.widthDefaultValue).dp,
            color = borderColor,
            shape = RoundedCornerShape(BorderRadius.xxl.dp)
        ).clip(shape = RoundedCornerShape(BorderRadius.xxl.dp)).clickable(
            onClick = { onClick() }
        ).clearAndSetSemantics { this.contentDescription = contentDescription }
            .background(color = GalsaVikColors.Fill.Button.secondary).padding(paddingValues = paddingValues),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

/**
 * The chip's label, led by a checkmark while [checked].
 */
@Composable
fun CheckedIconText(checked: Boolean, label: String, modifier: Modifier = Modifier) {
    // spacedBy puts a gap only between children, so an unchecked label gets no leading space.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (checked) {
            // The icon is drawn only while checked, so the label shifts right by the icon width
            // plus the gap when selected.
            Assets.MonotoneIconsComponents.Checkmark.toIcon(
                modifier = Modifier.size(GalsaVikDynamicIconObject.icon16),
                tint = GalsaVikColors.Text.Common.highEmphasis,
            )
        }
        Text(text = label, style = GalsaVikTypographyStyles.interface14Regular)
    }
}
