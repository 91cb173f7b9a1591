/*
 * Chooses the fill, disabled fill, ripple and stroke colours from the component version and the
 * enabled flag, and builds a test tag from idPath plus this composable's simplified name. It then
 * provides a ripple configuration in the pressed colour and hands everything to
 * FloatingBackgroundContent. That function clips, fills and strokes the box with one shape, and
 * makes it clickable only when onClick is non-null.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.interactivePrimaryDisabled
import com.ralnotra.compose.ui.theme.interactivePrimaryPressed
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import shared.utils.simplifyMethodName

/**
 * A null shape falls back to a rectangle. A null onClick leaves the box non-clickable, so enabled
 * then changes only the colours.
 */
@Composable
internal fun FloatingBackgroundBase(
    idPath: String,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    version: ComponentVersion,
    enabled : Boolean =true,
    modifier: Modifier,
    shape: Shape? = CircleShape,
    onClick: ( () -> Unit)? = null
) {

    // The enclosing method of this local object gives the composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // For idPath "home" the tag is "home/" followed by the simplified name, or just "home/" when
    // no enclosing method name is found.
    val idPathValue = "$idPath/${composableName ?: ""}"
    // Determine background color based on version
    val backgroundColor = if (version == ComponentVersion.PRIMARY)
        Colors.backgroundBrand()
    else
        Colors.backgroundSecondary()
    // For SECONDARY the disabled fill is the same as the enabled one, so the stroke chosen below
    // is what marks the disabled state.
    val backgroundColorDisabled = if (version == ComponentVersion.PRIMARY)
        Colors.interactivePrimaryDisabled()
    else
        Colors.backgroundSecondary()


    // Use the disabled color when not enabled
    val finalBackgroundColor = if (!enabled)
        backgroundColorDisabled
    else
        backgroundColor


    // Determine pressed color based on version
    val pressedColor = if (version == ComponentVersion.PRIMARY)
        Colors.interactivePrimaryPressed()
    else
        Colors.interactiveSecondaryPressed()

    // PRIMARY always gets strokePrimary, and SECONDARY gets it only when disabled. Every other
    // case, including enabled SECONDARY, gets strokeSecondary.
    val strokeColor = if (version == ComponentVersion.PRIMARY)
        Colors.strokePrimary()
    else if (version == ComponentVersion.SECONDARY && !enabled)
        Colors.strokePrimary()
    else
        Colors.strokeSecondary()


    // The ripple() created inside clickable reads LocalRippleConfiguration, so providing it around
    // the content is what makes the press ripple use pressedColor.
    CompositionLocalProvider(
        LocalRippleConfiguration provides getCustomRippleConfiguration(
            rippleColor = pressedColor
        ),
    ) {
        FloatingBackgroundContent(
            modifier = modifier,
            shape = shape,
            backgroundColor = finalBackgroundColor,
            strokeColor = strokeColor,
            onClick = onClick,
            idPathValue = idPathValue,
            interactionSource = interactionSource,
            enabled = enabled
        )
    }
}

// The background itself: the shape filled and stroked, clickable when onClick is given.
@Composable
private fun FloatingBackgroundContent(
    modifier: Modifier,
    shape: Shape?,
    backgroundColor: Color,
    strokeColor: Color,
    onClick: (() -> Unit)?,
    idPathValue: String,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
) {
    // The same resolved shape is used for clip, fill and border, so all three follow one outline.
    val backgroundShape = shape ?: RectangleShape
    // Clip comes before the background, border and clickable modifiers, so the fill, the 1 dp
    // stroke and the press ripple all stay inside the shape.
    Box(
        modifier = modifier
            .testTag(idPathValue)
            .clip(backgroundShape)
            .background(backgroundColor, backgroundShape)
            .border(1.dp, strokeColor, backgroundShape)
            .then(
                if (onClick != null) {
                    // With enabled false, clickable ignores taps and shows no ripple, although the
                    // box is still drawn.
                    Modifier.clickable(interactionSource, ripple(), enabled = enabled, onClick = onClick)
                } else {
                    // An empty Modifier adds nothing, so without onClick the box takes no clicks.
                    Modifier
                }
            )
    )
}
