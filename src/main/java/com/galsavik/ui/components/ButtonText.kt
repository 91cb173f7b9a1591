/*
 * Draws a text-style button as a horizontal row holding a label with an icon before or after it,
 * and shows a background only while the button is pressed. ButtonText takes its sizing from the
 * style's metrics, follows press state through its own interaction source and hands icon drawing
 * to SideIcon, which tints the icon from the same style and enabled flag. For accessibility the
 * row is one merged button node, and the label's own semantics are cleared. A preview stacks the
 * style variants, including disabled and long-label cases.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.ralnotra.gmao.design_assets.Assets

import shared.tooling.McdOnePreview

@Composable
fun ButtonText(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    icon: Assets.MonotoneIconsComponents,
    iconPlacement: ButtonTextDefaults.IconPlacement,
    onClick: () -> Unit,
    style: ButtonTextDefaults.Style = ButtonTextDefaults.primarySmall,
    enabled: Boolean = true,
    contentDescription: String? = null,
    horizontalPadding: Dp? = null
) {
    // The metrics give the vertical padding, text style and default horizontal padding, and an
    // explicit horizontalPadding replaces only the horizontal value; for example, passing 4.dp
    // uses 4.dp whatever the style, while null falls back to the metrics.
    val metrics = style.metrics()
    val verticalPadding = metrics.verticalPadding
    val resolvedHorizontalPadding = horizontalPadding ?: metrics.horizontalPadding

    // remember keeps one interaction source across recompositions, so a press that starts in one
    // frame is still tracked in the next.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The ripple is turned off below with indication = null, so this colour swap is the only
    // visual press feedback.
    val background = if (isPressed) style.pressedColor() else Color.Transparent

    // Modifier order matters here: clickable comes first, so the padded area is tappable, and
    // background comes before padding, so the pressed colour fills the padding as well as the
    // content.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .background(background)
            .padding(
                horizontal = resolvedHorizontalPadding ?: 0.dp,
                vertical = verticalPadding
            )
            .semantics(mergeDescendants = true) {
                // An explicit contentDescription takes priority; otherwise the visible label is
                // announced, and the node is marked as a button in both cases.
                contentDescription?.let {
                    this.contentDescription = it
                    role = Role.Button
                } ?: run {
                    this.contentDescription = label
                    role = Role.Button
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading puts the icon before the label with an xs gap after it, and Trailing below
        // mirrors that with the gap before it.
        if (iconPlacement == ButtonTextDefaults.IconPlacement.Leading) {
            SideIcon(icon, style, Modifier.padding(end = Dimensions.xs), enabled)
        }

        // The text's own semantics are cleared because the row already announces the label, which
        // stops it being read twice. weight(1f, fill = false) lets a long label take only the
        // width left over by the icon and wrap within it, without stretching a short label.
        Text(
            text = label,
            style = metrics.textStyle,
            color = style.textColor(enabled),
            textAlign = TextAlign.Center,
            modifier = Modifier.clearAndSetSemantics {}.weight(1f, fill = false)
        )

        if (iconPlacement == ButtonTextDefaults.IconPlacement.Trailing) {
            SideIcon(icon, style, Modifier.padding(start = Dimensions.xs), enabled)
        }
    }
}

/**
 * Keeps a fixed slot of the style's iconSize, so a null icon still leaves a box of the same size
 * and the layout does not shift.
 */
@Composable
private fun SideIcon(
    icon: Assets.MonotoneIconsComponents?,
    style: ButtonTextDefaults.Style,
    modifier: Modifier,
    enabled: Boolean
) {
    Box(
        modifier = modifier.size(style.metrics().iconSize),
        contentAlignment = Alignment.Center
    ) {
        // The tint comes from iconColor(enabled), so a disabled button greys the icon along with
        // the text.
        icon?.toIcon(tint = style.iconColor(enabled))
    }
}

@McdOnePreview
@Composable
fun ButtonTextPreview() {
    // Each entry shows one style or placement case, ending with a long label that exercises the
    // wrapping from the weighted Text.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Default primary small style
        ButtonText(
            idPath = "",
            label = "Continue",
            icon = Assets.MonotoneIconsComponents.ArrowRight,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.primarySmall
        )

        // Disabled primary small style
        ButtonText(
            idPath = "",
            label = "Continue",
            icon = Assets.MonotoneIconsComponents.ArrowRight,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.primarySmall,
            enabled = false
        )

        // Primary small with leading icon
        ButtonText(
            idPath = "",
            label = "Go Back",
            icon = Assets.MonotoneIconsComponents.ArrowLeft,
            iconPlacement = ButtonTextDefaults.IconPlacement.Leading,
            onClick = {},
            style = ButtonTextDefaults.primarySmall
        )

        // Primary extra small
        ButtonText(
            idPath = "idPath",
            label = "Continue Extra Small",
            icon = Assets.MonotoneIconsComponents.ArrowRight,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.primaryExtraSmall
        )

        // Destructive with icon
        ButtonText(
            idPath = "idPath",
            label = "Delete ",
            icon = Assets.MonotoneIconsComponents.Trashcan,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.destructiveSmall
        )

        // Destructive extra small with icon
        ButtonText(
            idPath = "idPath",
            label = "Delete Extra Small",
            icon = Assets.MonotoneIconsComponents.Trashcan,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.destructiveExtraSmall
        )

        // Long text wrapping example
        ButtonText(
            idPath = "",
            label = "This is a very long button text that should wrap to multiple lines if needed",
            icon = Assets.MonotoneIconsComponents.ArrowRight,
            iconPlacement = ButtonTextDefaults.IconPlacement.Trailing,
            onClick = {},
            style = ButtonTextDefaults.primarySmall
        )
    }
}
